/*
 * Holds the device and screen settings of one terminal record as a plain mutable bean. Each field
 * has a getter that returns it and a setter that overwrites it, with no validation or cross-field
 * logic. Fields are grouped by prefix: screen and emitter choices, several printer groups of tipo,
 * porta and modelo, tef, balanca serial settings, and a tail of integration Strings. Every field
 * starts at Java's default (null or 0) except impressora_os_tipo, and no call order is required.
 */
package Configuracao;

/**
 * Built through the implicit no-argument constructor, which applies the single field initializer
 * before any setter can run. Nothing is synchronized.
 */
public class ConfigPdv {

    private int id;
    private int id_empresa;
    /**
     * id_caixa has no counterpart in Config; like id and id_empresa it reads 0 until set.
     */
    private int id_caixa;
    private String pc;
    /**
     * pdv_abrir_tela_inicializacao also exists on Config under the same name. The two objects hold
     * separate copies, and nothing here keeps them in step.
     */
    private String pdv_abrir_tela_inicializacao;
    private String pdv_tipo_emissor;
    private String pdv_tipo_tela;
    private String pdv_tipo_tela_nf;
    private String ecf_modelo;
    /**
     * impressora_tipo, porta and modelo form the first printer group. The nfce, balcao, os and
     * gourmet groups each hold their own values, so setting one printer's porta leaves the others
     * null unless they are set too.
     */
    private String impressora_tipo;
    private String impressora_porta;
    private String impressora_modelo;
    private String impressora_nfce_tipo;
    private String impressora_nfce_porta;
    private String impressora_nfce_modelo;
    private String impressora_balcao_tipo;
    private String impressora_balcao_porta;
    private String impressora_balcao_modelo;
    // The schema's default: a PC with no configpdv row yet prints its service orders on A4.
    private String impressora_os_tipo = "A4";
    private String impressora_os_porta;
    private String impressora_os_modelo;
    private String impressora_gourmet_tipo;
    private String impressora_gourmet_porta;
    private String impressora_gourmet_modelo;
    /**
     * The etiqueta group has porta and modelo but no tipo field, so it has no
     * getImpressora_etiqueta_tipo.
     */
    private String impressora_etiqueta_porta;
    private String impressora_etiqueta_modelo;
    /**
     * Typed String, not boolean. While unset it is null, so "x".equals(getTef_ativar()) returns
     * false instead of throwing.
     */
    private String tef_ativar;
    private String tef_tipo;
    private String tef_req;
    private String tef_resp;
    /**
     * The balanca serial settings are all Strings. A caller needing numbers must parse them:
     * Integer.parseInt("9600") gives 9600, while an unset null throws NumberFormatException.
     */
    private String balanca_marca;
    private String balanca_modelo;
    private String balanca_porta;
    private String balanca_velocidade;
    private String balanca_bits;
    private String balanca_paridade;
    private String balanca_modo;
    /**
     * The last five fields are Strings that are stored and returned unchanged. None is checked for
     * format or emptiness, so an empty string is kept as given.
     */
    private String dalterel_client_id;
    private String mppoint_device_id;
    private String allerio_token_pdv;
    private String quasavan_serial_pos;
    private String quasavan_tipo_card_pagamento;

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

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getPdv_abrir_tela_inicializacao() {
        return pdv_abrir_tela_inicializacao;
    }

    public void setPdv_abrir_tela_inicializacao(String pdv_abrir_tela_inicializacao) {
        this.pdv_abrir_tela_inicializacao = pdv_abrir_tela_inicializacao;
    }

    public String getPdv_tipo_emissor() {
        return pdv_tipo_emissor;
    }

    public void setPdv_tipo_emissor(String pdv_tipo_emissor) {
        this.pdv_tipo_emissor = pdv_tipo_emissor;
    }

    public String getPdv_tipo_tela() {
        return pdv_tipo_tela;
    }

    public void setPdv_tipo_tela(String pdv_tipo_tela) {
        this.pdv_tipo_tela = pdv_tipo_tela;
    }

    public String getPdv_tipo_tela_nf() {
        return pdv_tipo_tela_nf;
    }

    public void setPdv_tipo_tela_nf(String pdv_tipo_tela_nf) {
        this.pdv_tipo_tela_nf = pdv_tipo_tela_nf;
    }

    public String getEcf_modelo() {
        return ecf_modelo;
    }

    public void setEcf_modelo(String ecf_modelo) {
        this.ecf_modelo = ecf_modelo;
    }

    public String getImpressora_tipo() {
        return impressora_tipo;
    }

    public void setImpressora_tipo(String impressora_tipo) {
        this.impressora_tipo = impressora_tipo;
    }

    public String getImpressora_porta() {
        return impressora_porta;
    }

    public void setImpressora_porta(String impressora_porta) {
        this.impressora_porta = impressora_porta;
    }

    public String getImpressora_modelo() {
        return impressora_modelo;
    }

    public void setImpressora_modelo(String impressora_modelo) {
        this.impressora_modelo = impressora_modelo;
    }

    public String getImpressora_nfce_tipo() {
        return impressora_nfce_tipo;
    }

    public void setImpressora_nfce_tipo(String impressora_nfce_tipo) {
        this.impressora_nfce_tipo = impressora_nfce_tipo;
    }

    public String getImpressora_nfce_porta() {
        return impressora_nfce_porta;
    }

    public void setImpressora_nfce_porta(String impressora_nfce_porta) {
        this.impressora_nfce_porta = impressora_nfce_porta;
    }

    public String getImpressora_nfce_modelo() {
        return impressora_nfce_modelo;
    }

    public void setImpressora_nfce_modelo(String impressora_nfce_modelo) {
        this.impressora_nfce_modelo = impressora_nfce_modelo;
    }

    public String getImpressora_balcao_tipo() {
        return impressora_balcao_tipo;
    }

    public void setImpressora_balcao_tipo(String impressora_balcao_tipo) {
        this.impressora_balcao_tipo = impressora_balcao_tipo;
    }

    public String getImpressora_balcao_porta() {
        return impressora_balcao_porta;
    }

    public void setImpressora_balcao_porta(String impressora_balcao_porta) {
        this.impressora_balcao_porta = impressora_balcao_porta;
    }

    public String getImpressora_balcao_modelo() {
        return impressora_balcao_modelo;
    }

    public void setImpressora_balcao_modelo(String impressora_balcao_modelo) {
        this.impressora_balcao_modelo = impressora_balcao_modelo;
    }

    /**
     * Returns "A4" until the setter is called, even when every other printer field of the object
     * is still null.
     */
    public String getImpressora_os_tipo() {
        return impressora_os_tipo;
    }

    /**
     * Passing null replaces the "A4" initializer, and the getter then returns null; nothing
     * restores the default afterwards.
     */
    public void setImpressora_os_tipo(String impressora_os_tipo) {
        this.impressora_os_tipo = impressora_os_tipo;
    }

    public String getImpressora_os_porta() {
        return impressora_os_porta;
    }

    public void setImpressora_os_porta(String impressora_os_porta) {
        this.impressora_os_porta = impressora_os_porta;
    }

    public String getImpressora_os_modelo() {
        return impressora_os_modelo;
    }

    public void setImpressora_os_modelo(String impressora_os_modelo) {
        this.impressora_os_modelo = impressora_os_modelo;
    }

    public String getImpressora_gourmet_tipo() {
        return impressora_gourmet_tipo;
    }

    public void setImpressora_gourmet_tipo(String impressora_gourmet_tipo) {
        this.impressora_gourmet_tipo = impressora_gourmet_tipo;
    }

    public String getImpressora_gourmet_porta() {
        return impressora_gourmet_porta;
    }

    public void setImpressora_gourmet_porta(String impressora_gourmet_porta) {
        this.impressora_gourmet_porta = impressora_gourmet_porta;
    }

    public String getImpressora_gourmet_modelo() {
        return impressora_gourmet_modelo;
    }

    public void setImpressora_gourmet_modelo(String impressora_gourmet_modelo) {
        this.impressora_gourmet_modelo = impressora_gourmet_modelo;
    }

    public String getImpressora_etiqueta_porta() {
        return impressora_etiqueta_porta;
    }

    public void setImpressora_etiqueta_porta(String impressora_etiqueta_porta) {
        this.impressora_etiqueta_porta = impressora_etiqueta_porta;
    }

    public String getImpressora_etiqueta_modelo() {
        return impressora_etiqueta_modelo;
    }

    public void setImpressora_etiqueta_modelo(String impressora_etiqueta_modelo) {
        this.impressora_etiqueta_modelo = impressora_etiqueta_modelo;
    }

    /**
     * Returns the stored text as is; any comparison against expected values is left to the caller.
     */
    public String getTef_ativar() {
        return tef_ativar;
    }

    public void setTef_ativar(String tef_ativar) {
        this.tef_ativar = tef_ativar;
    }

    public String getTef_tipo() {
        return tef_tipo;
    }

    public void setTef_tipo(String tef_tipo) {
        this.tef_tipo = tef_tipo;
    }

    public String getTef_req() {
        return tef_req;
    }

    public void setTef_req(String tef_req) {
        this.tef_req = tef_req;
    }

    public String getTef_resp() {
        return tef_resp;
    }

    public void setTef_resp(String tef_resp) {
        this.tef_resp = tef_resp;
    }

    public String getBalanca_marca() {
        return balanca_marca;
    }

    public void setBalanca_marca(String balanca_marca) {
        this.balanca_marca = balanca_marca;
    }

    public String getBalanca_modelo() {
        return balanca_modelo;
    }

    public void setBalanca_modelo(String balanca_modelo) {
        this.balanca_modelo = balanca_modelo;
    }

    public String getBalanca_porta() {
        return balanca_porta;
    }

    public void setBalanca_porta(String balanca_porta) {
        this.balanca_porta = balanca_porta;
    }

    public String getBalanca_velocidade() {
        return balanca_velocidade;
    }

    public void setBalanca_velocidade(String balanca_velocidade) {
        this.balanca_velocidade = balanca_velocidade;
    }

    public String getBalanca_bits() {
        return balanca_bits;
    }

    public void setBalanca_bits(String balanca_bits) {
        this.balanca_bits = balanca_bits;
    }

    public String getBalanca_paridade() {
        return balanca_paridade;
    }

    public void setBalanca_paridade(String balanca_paridade) {
        this.balanca_paridade = balanca_paridade;
    }

    /**
     * Returns null until set, independent of the balanca_modo_leitura option held on Config.
     */
    public String getBalanca_modo() {
        return balanca_modo;
    }

    public void setBalanca_modo(String balanca_modo) {
        this.balanca_modo = balanca_modo;
    }

    public String getDalterel_client_id() {
        return dalterel_client_id;
    }

    public void setDalterel_client_id(String dalterel_client_id) {
        this.dalterel_client_id = dalterel_client_id;
    }

    public String getMppoint_device_id() {
        return mppoint_device_id;
    }

    public void setMppoint_device_id(String mppoint_device_id) {
        this.mppoint_device_id = mppoint_device_id;
    }

    public String getAllerio_token_pdv() {
        return allerio_token_pdv;
    }

    public void setAllerio_token_pdv(String allerio_token_pdv) {
        this.allerio_token_pdv = allerio_token_pdv;
    }

    public String getQuasavan_serial_pos() {
        return quasavan_serial_pos;
    }

    public void setQuasavan_serial_pos(String quasavan_serial_pos) {
        this.quasavan_serial_pos = quasavan_serial_pos;
    }

    public String getQuasavan_tipo_card_pagamento() {
        return quasavan_tipo_card_pagamento;
    }

    /**
     * Like every other setter, this one accepts null or empty text without complaint and simply
     * replaces the previous value.
     */
    public void setQuasavan_tipo_card_pagamento(String quasavan_tipo_card_pagamento) {
        this.quasavan_tipo_card_pagamento = quasavan_tipo_card_pagamento;
    }
}
