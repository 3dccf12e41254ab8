/*
 * Holds one document record for one company. The emitente_ fields come from a resNFe summary, the
 * dados_ fields from the distribution response that delivered it, and the evento_ fields are extra
 * text fields. pesquisaSEFAZ fills an instance before inserting it, while enviaEvento and
 * downloadXml read only id and emitente_chNFe from it.
 */
package Mde;

public class Mde_2 {
    
    /**
     * Starts at 0. enviaEvento and downloadXml use it as the id_mde of the rows they insert, so it
     * must hold the stored row's id when passed to them.
     */
    private int id = 0;
    /**
     * Set from the current company's id; as an int it defaults to 0 when unset.
     */
    private int id_empresa;
    /**
     * Holds the NSU of the single document this record came from, not the last NSU of the batch.
     */
    private String dados_ultNsu = null;
    private String dados_maxNsu = null;
    private String dados_dhResp = null;
    /**
     * pesquisaSEFAZ sets this to "OK" for every summary it inserts.
     */
    private String dados_status = null;
    /**
     * Holds the nine characters cut from the access key at indexes 25 to 33.
     */
    private String dados_numeroNfe = null;
    /**
     * Five fields declared together, all starting as null; MdeProcessos neither sets nor reads
     * them.
     */
    private String evento_cEmissao, evento_cOperacao, evento_oNaoRealizada, evento_dOperacao, evento_dXml;
    /**
     * The access key: it is used for duplicate checks, to derive dados_numeroNfe, and as the key
     * in event and download requests.
     */
    private String emitente_chNFe= null;
    /**
     * Holds the CNPJ when the summary has one, otherwise the CPF.
     */
    private String emitente_cnpj_cpf= null;
    private String emitente_nome= null;
    private String emitente_ie= null;
    /**
     * This and emitente_dhRecbto hold dates already passed through Funcoes.formataDataUSAZone by
     * pesquisaSEFAZ.
     */
    private String emitente_dhEmi= null;
    /**
     * Filled from the summary's tpNF.
     */
    private String emitente_tpEmi= null;
    /**
     * Parsed from the summary's vNF text; 0 until set.
     */
    private double emitente_vNf= 0;
    /**
     * Base64 text of the summary's digVal bytes.
     */
    private String emitente_digVal= null;
    private String emitente_dhRecbto= null;
    private String emitente_nProt= null;
    private String emitente_cSitNfe= null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDados_ultNsu() {
        return dados_ultNsu;
    }

    public void setDados_ultNsu(String dados_ultNsu) {
        this.dados_ultNsu = dados_ultNsu;
    }

    public String getDados_maxNsu() {
        return dados_maxNsu;
    }

    public void setDados_maxNsu(String dados_maxNsu) {
        this.dados_maxNsu = dados_maxNsu;
    }

    public String getDados_dhResp() {
        return dados_dhResp;
    }

    public void setDados_dhResp(String dados_dhResp) {
        this.dados_dhResp = dados_dhResp;
    }

    public String getEmitente_chNFe() {
        return emitente_chNFe;
    }

    public void setEmitente_chNFe(String emitente_chNFe) {
        this.emitente_chNFe = emitente_chNFe;
    }

    public String getEmitente_cnpj_cpf() {
        return emitente_cnpj_cpf;
    }

    public void setEmitente_cnpj_cpf(String emitente_cnpj_cpf) {
        this.emitente_cnpj_cpf = emitente_cnpj_cpf;
    }

    public String getEmitente_nome() {
        return emitente_nome;
    }

    public void setEmitente_nome(String emitente_nome) {
        this.emitente_nome = emitente_nome;
    }

    public String getEmitente_ie() {
        return emitente_ie;
    }

    public void setEmitente_ie(String emitente_ie) {
        this.emitente_ie = emitente_ie;
    }

    public String getEmitente_dhEmi() {
        return emitente_dhEmi;
    }

    public void setEmitente_dhEmi(String emitente_dhEmi) {
        this.emitente_dhEmi = emitente_dhEmi;
    }

    public String getEmitente_tpEmi() {
        return emitente_tpEmi;
    }

    public void setEmitente_tpEmi(String emitente_tpEmi) {
        this.emitente_tpEmi = emitente_tpEmi;
    }

    public double getEmitente_vNf() {
        return emitente_vNf;
    }

    public void setEmitente_vNf(double emitente_vNf) {
        this.emitente_vNf = emitente_vNf;
    }

    public String getEmitente_digVal() {
        return emitente_digVal;
    }

    public void setEmitente_digVal(String emitente_digVal) {
        this.emitente_digVal = emitente_digVal;
    }

    public String getEmitente_dhRecbto() {
        return emitente_dhRecbto;
    }

    public void setEmitente_dhRecbto(String emitente_dhRecbto) {
        this.emitente_dhRecbto = emitente_dhRecbto;
    }

    public String getEmitente_nProt() {
        return emitente_nProt;
    }

    public void setEmitente_nProt(String emitente_nProt) {
        this.emitente_nProt = emitente_nProt;
    }

    public String getEmitente_cSitNfe() {
        return emitente_cSitNfe;
    }

    public void setEmitente_cSitNfe(String emitente_cSitNfe) {
        this.emitente_cSitNfe = emitente_cSitNfe;
    }

    public String getDados_status() {
        return dados_status;
    }

    public void setDados_status(String dados_status) {
        this.dados_status = dados_status;
    }

    public String getDados_numeroNfe() {
        return dados_numeroNfe;
    }

    public void setDados_numeroNfe(String dados_numeroNf) {
        this.dados_numeroNfe = dados_numeroNf;
    }

    public String getEvento_cEmissao() {
        return evento_cEmissao;
    }

    public void setEvento_cEmissao(String evento_cEmissao) {
        this.evento_cEmissao = evento_cEmissao;
    }

    public String getEvento_cOperacao() {
        return evento_cOperacao;
    }

    public void setEvento_cOperacao(String evento_cOperacao) {
        this.evento_cOperacao = evento_cOperacao;
    }

    public String getEvento_oNaoRealizada() {
        return evento_oNaoRealizada;
    }

    public void setEvento_oNaoRealizada(String evento_oNaoRealizada) {
        this.evento_oNaoRealizada = evento_oNaoRealizada;
    }

    public String getEvento_dOperacao() {
        return evento_dOperacao;
    }

    public void setEvento_dOperacao(String evento_dOperacao) {
        this.evento_dOperacao = evento_dOperacao;
    }

    public String getEvento_dXml() {
        return evento_dXml;
    }

    public void setEvento_dXml(String evento_dXml) {
        this.evento_dXml = evento_dXml;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }
    
}
