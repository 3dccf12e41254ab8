package LC_FV;

/**
 * Answer of a sync sent to the sales force: the HTTP code and message, and the service's message.
 */
public class FvRet {

    /**
     * Filled from the HTTP exchange, not from the JSON body; FvWs.sincronizar sets both.
     */
    private int responseCode;
    private String responseMessage;
    /**
     * Null when the body is not a JSON object or has neither mensagem nor message.
     */
    private String mensagem;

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

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
