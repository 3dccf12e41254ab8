package LC_ZALTANO;

/**
 * Answer of the client status query: the HTTP code and message, and whether the client may use the
 * service (sucesso) with the service's message.
 */
public class ImBodyRetGetStatusCliente {

    private int responseCode;
    private String responseMessage;
    /**
     * There is no setter, so this reads false unless the field is filled directly when the answer
     * is parsed.
     */
    private boolean sucesso;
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

    /**
     * False is the boolean default. A missing member therefore reads as "may not use".
     */
    public boolean isSucesso() {
        return sucesso;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
