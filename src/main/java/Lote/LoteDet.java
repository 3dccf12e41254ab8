/*
 * Holds one lot movement field for field, as LoteDao.inserirLoteDet writes it to lotedet. Its
 * quantidade is also what LoteDao.ajustaLote adds to or takes from the lot's saldo.
 */
package Lote;

/**
 * One movement of a lot (table lotedet): entry, sale, return or cancelling.
 */
public class LoteDet {

    /**
     * inserirLoteDet does not write id; the table assigns it.
     */
    private int id;
    private int id_lote;
    private int id_usuario;
    /**
     * Kept as text and bound as a string in the insert; nothing here checks its format.
     */
    private String data_hora;
    private String tipo;
    private String motivo;
    private double quantidade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }
}
