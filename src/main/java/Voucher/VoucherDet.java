/*
 * Holds one voucher use as plain fields with getters and setters, with no checks. Every number
 * starts at 0 and every String starts null, so a fresh object carries id, id_voucher and id_venda
 * of 0 and no code, check digit, date or status until a setter fills them.
 */
package Voucher;

/**
 * One use of a voucher in a sale (table voucherdet), found again by id_voucher, codigo and dv.
 */
public class VoucherDet {

    private int id = 0;
    private int id_voucher = 0;
    private int id_venda = 0;
    private String data_hora = null;
    private String codigo = null;
    /**
     * dv is kept as a String apart from codigo; nothing here computes or checks it against the
     * code.
     */
    private String dv = null;
    /**
     * A double that defaults to 0; no sign or range is enforced.
     */
    private double valor = 0;
    private String status = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_voucher() {
        return id_voucher;
    }

    public void setId_voucher(int id_voucher) {
        this.id_voucher = id_voucher;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDv() {
        return dv;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
