package POS_CONTROLE;

/**
 * One message of an error answer of the POS control service.
 */
public class PosControleMessage {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
