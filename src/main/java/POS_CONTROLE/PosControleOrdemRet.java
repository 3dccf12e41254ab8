package POS_CONTROLE;

import java.util.List;

/**
 * Answer to the creation or cancellation of a payment order: 201 with the order as it stands, else
 * status and data.message say why; 999 when the service could not be reached.
 */
public class PosControleOrdemRet {

    private int responseCode;
    private String responseMessage;
    private String status;
    private Data data;
    private PosControleConsultarStatus ordem;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public PosControleConsultarStatus getOrdem() {
        return ordem;
    }

    public void setOrdem(PosControleConsultarStatus ordem) {
        this.ordem = ordem;
    }

    public static class Data {

        private List<PosControleMessage> message;

        public List<PosControleMessage> getMessage() {
            return message;
        }

        public void setMessage(List<PosControleMessage> message) {
            this.message = message;
        }

    }

}
