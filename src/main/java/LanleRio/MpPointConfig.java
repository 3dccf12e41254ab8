/*
 * Plain holder of one mppointconfig row: its id, the id_empresa of the company it belongs to,
 * ativo and token_codigo. Each has a getter and a setter with no checks, so any value set is kept
 * as given.
 */
package LanleRio;

/**
 * Mercado Pago Point settings of one company, a row of mppointconfig.
 */
public class MpPointConfig {

    private int id;
    private int id_empresa;
    private String ativo;
    private String token_codigo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getToken_codigo() {
        return token_codigo;
    }

    public void setToken_codigo(String token_codigo) {
        this.token_codigo = token_codigo;
    }

}
