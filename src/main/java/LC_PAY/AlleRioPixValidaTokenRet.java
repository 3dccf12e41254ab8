package LC_PAY;

/**
 * Answer of the portal's check of a service token: responseCode 200 when the token is in force,
 * else message and detalhe say why; 999 when the portal could not be reached.
 */
public class AlleRioPixValidaTokenRet {

    /**
     * Set by validaTokenPortal after parsing, overriding same-named keys in the body.
     */
    private int responseCode;
    private String responseMessage;
    private String message;
    /**
     * Filled by Gson from the body; null on 999 and whenever the body is not a JSON object.
     */
    private String detalhe;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetalhe() {
        return detalhe;
    }

    public void setDetalhe(String detalhe) {
        this.detalhe = detalhe;
    }

}
