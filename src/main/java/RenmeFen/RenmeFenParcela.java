package RenmeFen;

/**
 * One instalment of a payment plan (table planopagamentoparcela): the plan it belongs to, the days
 * after the sale it falls due, and whether it is active ('1'). An id of 0 means not yet stored.
 */
public class RenmeFenParcela {

    private int id;
    private int id_renmefen;
    /**
     * Counted from the sale date; 0 falls due on the day of the sale.
     */
    private int dias;
    /**
     * Active when "1"; stays null until set, so compare as "1".equals(ativo).
     */
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_renmefen() {
        return id_renmefen;
    }

    public void setId_renmefen(int id_renmefen) {
        this.id_renmefen = id_renmefen;
    }

    public int getDias() {
        return dias;
    }

    public void setDias(int dias) {
        this.dias = dias;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
