/*
 * Groups enums that name the validation outcomes for each form: sign-up, forgot password, sign-in,
 * profile editing, password change and number change. Each constant names the check that failed,
 * such as an empty field, an invalid email or phone number, a password length rule, or passwords
 * that do not match, so callers can pick the message to show.
 */
package com.ixvavan.newcode.utility

class ValidationUtils {

    enum class SignUpState {
        ENTER_FIRST_NAME,
        ENTER_LAST_NAME,
        ENTER_PHONE_NUMBER,
        ENTER_VALID_PHONE_NUMBER,
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL_ID,
        ENTER_PASSWORD,
        PASSWORD_LENGTH,
        ENTER_CONFIRM_PASSWORD,
        PASSWORD_NOT_SAME
    }

    enum class ForgotPasswordState {
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL
    }

    enum class SignInState {
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL,
        ENTER_PASSWORD,
        ENTER_VALID_MOBILE

    }

    enum class EditProfileState {
        ENTER_STORE_NAME,
        ENTER_OWNER_NAME,
        ENTER_STORE_NUMBER,
        ENTER_VALID_PHONE_NUMBER
    }
    enum class ChangePasswordState {
        ENTER_PASSWORD,
        PASSWORD_MUST_6,
        ENTER_NEW_PASSWORD,
        PASSWORD_NEW_MUST_6,
        ENTER_REPEAT_NEW_PASSWORD,
        PASSWORD_REPEAT_NEW_MUST_6,
        CONFIRM_PASSWORD_NOT_MATCH
    }

    enum class ChangeNumberState {
        ENTER_MOBILE_NO,
        ENTER_VALID_MOBILE_NO
    }
}
