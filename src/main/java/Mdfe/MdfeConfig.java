package Mdfe;

/**
 * classe responsavel por fazer a ligação com a tabela mdfeConfig do banco de dados.
 * 
 */
public class MdfeConfig {
    /**
     * Every field starts at 0 or an empty string. If no row exists, MdfeConfigDao.getMdfe returns
     * an object with these values rather than nulls. A SQL NULL read from a stored row still
     * replaces a default with null.
     */
    private int id =0;	
    private int id_empresa=0;
    private String cod_uf="";
    private String cert_tipo = "";
    private String cert_descricao ="";
    private String cert_senha="";
    private String cert_protocolo = "";
    private String ambiente ="";

    public MdfeConfig(){}

    /**
     * retorna o numero do id para atualizações no banco de dados.
     */
    public int getId(){
            return id;
    }
    /**
     * Seta o numero do id para atualizações no banco de dados.
     */
    public void setId(int id){
            this.id= id;
    }

    /**
     * retorna o id da empresa.
     */
    public int getId_empresa() {
        return id_empresa;
    }

    /**
     * Seta o id da empresa.
     */
    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    /**
     * retorna o codigo uf.
     */
    public String getCod_uf() {
        return cod_uf;
    }

    /**
     * Seta cod_uf.
     */
    public void setCod_uf(String cod_uf) {
        this.cod_uf = cod_uf;
    }
    
    /**
     * Retorna o tipo do certificado.
     */
    public String getCert_tipo() {
        return cert_tipo;
    }

    /**
     * Seta o tipo do certificado.
     */
    public void setCert_tipo(String cert_tipo) {
        this.cert_tipo = cert_tipo;
    }

    /**
     * Retorna a descrição do certificado.
     */
    public String getCert_descricao() {
        return cert_descricao;
    }

    /**
     * Seta a descrição do certificado.
     */
    public void setCert_descricao(String cert_descricao) {
        this.cert_descricao = cert_descricao;
    }

    /**
     * Retorna a senha do certificado.
     */
    public String getCert_senha() {
        return cert_senha;
    }

    /**
     * Seta a senha do certificado.
     */
    public void setCert_senha(String cert_senha) {
        this.cert_senha = cert_senha;
    }

    /**
     * Retorna o protocolo do certificado.
     */
    public String getCert_protocolo() {
        return cert_protocolo;
    }

    /**
     * Seta o  protocolo do certificado.
     */
    public void setCert_protocolo(String cert_protocolo) {
        this.cert_protocolo = cert_protocolo;
    }

    /**
     * Retorna o tipo do ambiente.
     */
    public String getAmbiente() {
        return ambiente;
    }

    /**
     * Seta tipo do ambiente.
     */
    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    
    
}
