/*
 * Result of refreshToken: Gson fills the token fields from JSON keys of the same names, and
 * MpPointWs then sets responseCode and responseMessage.
 */
package LC_MERCADO_PAGO_POINT;

/**
 * Answer to a token refresh: the new access and refresh tokens on 200, else error and message;
 * 999 when the service could not be reached.
 */
public class MpTokenRet {

    /**
     * Overwritten after parsing with the HTTP status, or set to 999 when the call failed.
     */
    private int responseCode;
    private String responseMessage;
    private String error;
    private String message;
    /**
     * refreshToken fills this with refresh_token when the answer omits it, so it is null only
     * after a 999 failure.
     */
    private String grant_type;
    private String access_token;
    /**
     * The value to pass as tgCode to the next refreshToken call; null when the answer did not
     * carry one.
     */
    private String refresh_token;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

}
