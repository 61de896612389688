package com.drarivo.hncom;

/**
 * The portal's answer to a login: code "0" means success, anything else a rejection explained by
 * message.
 */
public class LoginInfo {

    /**
     * The code is compared as a string; success is the text "0".
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
