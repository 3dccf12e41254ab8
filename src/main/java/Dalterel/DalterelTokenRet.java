/*
 * Filled by DalterelWs.chamar after autenticar: Gson copies the JSON body into same-named fields,
 * then the HTTP status and message are set on top.
 */
package Dalterel;

/**
 * Answer to the authentication of a PDV with the wallet service: the access token and its life in
 * seconds on 200, else code and message; 999 when the service could not be reached.
 */
public class DalterelTokenRet {

    /**
     * When the body is not a JSON object, such as an empty body or an HTML page, every field but
     * these two stays null or 0.
     */
    private int responseCode;
    private String responseMessage;
    private String code;
    private String message;
    /**
     * Null unless the body carried a token, so check responseCode first.
     */
    private String access_token;
    private String refresh_token;
    /**
     * An int, so a lifetime missing from the body reads as 0; a reply holding only code and
     * message leaves both lifetimes at 0.
     */
    private int access_token_expires_in;
    private int refresh_token_expires_in;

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

    public int getAccess_token_expires_in() {
        return access_token_expires_in;
    }

    public void setAccess_token_expires_in(int access_token_expires_in) {
        this.access_token_expires_in = access_token_expires_in;
    }

    public int getRefresh_token_expires_in() {
        return refresh_token_expires_in;
    }

    public void setRefresh_token_expires_in(int refresh_token_expires_in) {
        this.refresh_token_expires_in = refresh_token_expires_in;
    }

}
