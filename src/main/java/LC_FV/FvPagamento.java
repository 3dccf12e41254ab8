/*
 * Holds one payment method for the sync body, reached through FvSyncCadastro.pagamentos and
 * written to JSON by Gson in FvWs, which reads the private fields directly.
 */
package LC_FV;

/**
 * A payment method as the sales force receives it.
 */
public class FvPagamento {

    private int id;
    /**
     * tipoFpag, podeParcelar, nMaxParcela and comissaoPercentual have setters only; Gson still
     * sends them, since it reads fields, not getters.
     */
    private String tipoFpag;
    private String nome;
    private String podeParcelar;
    /**
     * nMaxParcela is a String, so a count goes out quoted, e.g. "3" rather than 3.
     */
    private String nMaxParcela;
    private String dias;
    private double comissaoPercentual;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTipoFpag(String tipoFpag) {
        this.tipoFpag = tipoFpag;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setPodeParcelar(String podeParcelar) {
        this.podeParcelar = podeParcelar;
    }

    public void setnMaxParcela(String nMaxParcela) {
        this.nMaxParcela = nMaxParcela;
    }

    public String getDias() {
        return dias;
    }

    public void setDias(String dias) {
        this.dias = dias;
    }

    public void setComissaoPercentual(double comissaoPercentual) {
        this.comissaoPercentual = comissaoPercentual;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
