package POS_CONTROLE;

import java.util.List;

/**
 * Answer to a status query: 201 with the orders found in lista, else status and data.message say
 * why; 999 when the service could not be reached.
 */
public class PosControleConsultarStatusRet {

    private int responseCode;
    private String responseMessage;
    private String status;
    private Data data;
    private List<PosControleConsultarStatus> lista;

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

    public List<PosControleConsultarStatus> getLista() {
        return lista;
    }

    public void setLista(List<PosControleConsultarStatus> lista) {
        this.lista = lista;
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
