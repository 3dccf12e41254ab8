package Zaltano;

/**
 * Mutable holder with no validation. Unset ints read 0 and unset strings read null.
 */
public class ZaltanoConfig {

    private int id;
    private int id_empresa;
    /**
     * regime_especial, cod_faixa, amb, contribuinte_perfil and pode_sanear_ipi are plain strings.
     * ZaltanoFuncoes has two-way code/label maps for values like these, so whether a code or a
     * label is held here depends on the caller.
     */
    private String regime_especial;
    private String cod_faixa;
    private String amb;
    private String contribuinte_perfil;
    private String pode_sanear_ipi;
    /**
     * Defaults to 0. Nothing here enforces a positive count.
     */
    private int quantidade_produto_consulta;
    /**
     * Stored exactly as given. No decryption or check-digit test happens in this class.
     */
    private String token_codigo;
    /**
     * Held as a String, not a boolean. Its accepted values come from callers.
     */
    private String ativo;

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the id_empresa
     */
    public int getId_empresa() {
        return id_empresa;
    }

    /**
     * @param id_empresa the id_empresa to set
     */
    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    /**
     * @return the regime_especial
     */
    public String getRegime_especial() {
        return regime_especial;
    }

    /**
     * @param regime_especial the regime_especial to set
     */
    public void setRegime_especial(String regime_especial) {
        this.regime_especial = regime_especial;
    }

    /**
     * @return the cod_faixa
     */
    public String getCod_faixa() {
        return cod_faixa;
    }

    /**
     * @param cod_faixa the cod_faixa to set
     */
    public void setCod_faixa(String cod_faixa) {
        this.cod_faixa = cod_faixa;
    }

    /**
     * @return the amb
     */
    public String getAmb() {
        return amb;
    }

    /**
     * @param amb the amb to set
     */
    public void setAmb(String amb) {
        this.amb = amb;
    }

    /**
     * @return the contribuinte_perfil
     */
    public String getContribuinte_perfil() {
        return contribuinte_perfil;
    }

    /**
     * @param contribuinte_perfil the contribuinte_perfil to set
     */
    public void setContribuinte_perfil(String contribuinte_perfil) {
        this.contribuinte_perfil = contribuinte_perfil;
    }

    /**
     * @return the quantidade_produto_consulta
     */
    public int getQuantidade_produto_consulta() {
        return quantidade_produto_consulta;
    }

    /**
     * @param quantidade_produto_consulta the quantidade_produto_consulta to set
     */
    public void setQuantidade_produto_consulta(int quantidade_produto_consulta) {
        this.quantidade_produto_consulta = quantidade_produto_consulta;
    }

    /**
     * @return the token_codigo
     */
    public String getToken_codigo() {
        return token_codigo;
    }

    /**
     * @param token_codigo the token_codigo to set
     */
    public void setToken_codigo(String token_codigo) {
        this.token_codigo = token_codigo;
    }

    /**
     * @return the ativo
     */
    public String getAtivo() {
        return ativo;
    }

    /**
     * @param ativo the ativo to set
     */
    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    /**
     * @return the pode_sanear_ipi
     */
    public String getPode_sanear_ipi() {
        return pode_sanear_ipi;
    }

    /**
     * @param pode_sanear_ipi the pode_sanear_ipi to set
     */
    public void setPode_sanear_ipi(String pode_sanear_ipi) {
        this.pode_sanear_ipi = pode_sanear_ipi;
    }
}
