package LC_ZALTANO;

/**
 * Answer of the portal token check: statusCod is the HTTP code (200 when the token is accepted).
 */
public class ImRetValidaToken {

    /**
     * ImWs always overwrites this with the HTTP code, whatever the body says.
     */
    private int statusCod;
    /**
     * Holds the HTTP reason phrase when the body is not JSON.
     */
    private String statusMsg;
    private String msgEstendida;

    public int getStatusCod() {
        return statusCod;
    }

    public void setStatusCod(int statusCod) {
        this.statusCod = statusCod;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getMsgEstendida() {
        return msgEstendida;
    }
}
