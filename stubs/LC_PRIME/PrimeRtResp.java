/*
 * Stand-in for the licence server's answer (LC_PRIME): status code 100 means the contract is in force.
 */
package LC_PRIME;

public class PrimeRtResp {
    private int statusCod;
    private String statusMsg;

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
}
