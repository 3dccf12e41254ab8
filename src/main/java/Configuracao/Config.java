/*
 * Holds one configuration record as a plain mutable bean. Each setting is a private field with a
 * public getter that returns it and a public setter that assigns it, with no validation,
 * conversion or defaults beyond Java's own. Fields are grouped by name prefix: pdv, gourmet,
 * balcao, os, estoque, financeiro, balanca, aparencia, cadastros, fidelidade, internet and fiscal.
 * Every accessor name is the field name with its underscores kept, so pdv_comp_venda_numero_vias
 * becomes getPdv_comp_venda_numero_vias. Until a setter runs, String fields read as null, ints as
 * 0 and doubles as 0.0, and no method depends on another or on call order.
 */
package Configuracao;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its default and is filled one setter call at a time. Nothing is synchronized, so an instance
 * shared between threads needs outside coordination.
 */
public class Config {

    /**
     * id, id_empresa and pc head the field list but are plain values like the rest; the class
     * enforces no uniqueness and no link between them.
     */
    private int id;
    private int id_empresa;
    private String pc;
    /**
     * Options such as this one are typed String, not boolean, so callers compare text. While unset
     * the value is null, and "x".equals(value) simply returns false, whereas value.equals("x")
     * throws NullPointerException.
     */
    private String pdv_pode_desconto_final;
    private String pdv_pode_arredondamento;
    private String pdv_tipo_solicitar_vendedor;
    /**
     * Typed String, unlike balanca_n_digitos_codigo, which is an int. A caller needing a number
     * must parse it: Integer.parseInt("6") gives 6, but null or " 6" throws NumberFormatException.
     */
    private String pdv_digitos_preco_venda_balcao;
    private String pdv_abrir_tela_inicializacao;
    private String pdv_comp_perguntar_antes_imprimir;
    private String pdv_comp_remove_cabecalho;
    private String pdv_comp_imprimir_fabricante;
    private String pdv_comp_imprimir_lote_vencimento;
    private String pdv_comp_imprimir_referencia;
    private String pdv_comp_imprimir_localizacao;
    private String pdv_comp_nome_titulo;
    private String pdv_comp_venda_obs;
    /**
     * The numero_vias fields are ints that default to 0, and nothing rejects 0 or negatives. A
     * loop such as for (i = 0; i < vias; i++) runs three times for 3 but not at all for 0 or -1.
     */
    private int pdv_comp_venda_numero_vias;
    private int pdv_comp_rec_titulo_numero_vias;
    private int pdv_comp_nota_promissoria_numero_vias;
    private String pdv_comp_nota_promissoria_saldo_devedor;
    private int pdv_comp_cupom_fiscal_aprazo_numero_vias;
    private String pdv_comp_imprimir_apresentacao_atacado;
    private String pdv_cotrole_entrega_modo;
    private String pdv_gourmet_tipo_senha_painel;
    /**
     * An int that reads 0 when unset, while balcao_dias_validade_atendimento and
     * os_dias_validade_atendimento are Strings that read null when unset. Code that handles both
     * must check each field in its own way.
     */
    private int pdv_devolucao_prazo_dias;
    /**
     * gourmet_gorjeta, gourmet_couvert and fidelidade_percentual are doubles kept exactly as
     * given, so 0.1 is held as the nearest binary fraction and 0.1 + 0.2 gives
     * 0.30000000000000004. No scale is imposed, so 10 and 0.10 are both accepted as different
     * values.
     */
    private double gourmet_gorjeta;
    private double gourmet_couvert;
    /**
     * The balcao_comp fields mirror several pdv_comp fields under their own names. Setting one
     * group leaves the matching field in the other group unchanged, because no method copies
     * between them.
     */
    private String balcao_comp_perguntar_antes_imprimir;
    private String balcao_comp_nome_titulo;
    private String balcao_comp_remove_cabecalho;
    private String balcao_comp_imprimir_fabricante;
    private String balcao_comp_imprimir_produto_localizacao;
    private String balcao_comp_imprimir_produto_referencia;
    private String balcao_comp_obs;
    private String balcao_pode_desconto_final;
    private String balcao_pode_arredondamento;
    private String balcao_pode_agrupar_itens;
    private String balcao_tipo_solicitar_vendedor;
    /**
     * Kept as text like os_dias_validade_atendimento. Integer.parseInt("15") yields 15, but
     * parsing the unset null throws NumberFormatException, so callers should test for null first.
     */
    private String balcao_dias_validade_atendimento;
    private String balcao_controle_sexta_bolsa;
    private String balcao_modo_validar_estoque;
    private String os_tipo_solicitar_vendedor;
    /**
     * os_objeto_nome1 to os_objeto_nome10 are ten separate fields rather than an array. Code that
     * picks a name by index must branch on the number, and an eleventh slot would need its own
     * field plus a getter and setter.
     */
    private String os_objeto_nome1;
    private String os_objeto_nome2;
    private String os_objeto_nome3;
    private String os_objeto_nome4;
    private String os_objeto_nome5;
    private String os_objeto_nome6;
    private String os_objeto_nome7;
    private String os_objeto_nome8;
    private String os_objeto_nome9;
    private String os_objeto_nome10;
    private String os_dias_validade_atendimento;
    private String os_comp_obs;
    private String estoque_vender_sem_estoque;
    /**
     * Same numbered pattern as the os_objeto_nome fields, here with four slots. A slot never set
     * reads as null, so a list built from all four can hold nulls.
     */
    private String estoque_nome_tab_preco1;
    private String estoque_nome_tab_preco2;
    private String estoque_nome_tab_preco3;
    private String estoque_nome_tab_preco4;
    /**
     * Stored as plain text; nothing in the class checks its form, and an empty string is kept as
     * it is.
     */
    private String estoque_foto_local_produto;
    private String estoque_entrada_conferencia_cega;
    private String estoque_precificacao_tipo;
    /**
     * The financeiro_id_pc fields are int references that read 0 until set. The class cannot tell
     * an unset one from a real id 0.
     */
    private int financeiro_id_pc_vendas;
    private int financeiro_id_pc_multa;
    private int financeiro_id_pc_juros;
    private int financeiro_id_pc_compras;
    private int financeiro_id_pc_transferencias;
    private String balanca_modo_leitura;
    /**
     * Already an int, so callers use it without parsing. No range is checked, so 0 or a negative
     * count is returned exactly as set.
     */
    private int balanca_n_digitos_codigo;
    private String aparencia_tipo;
    private String cadastros_cliente_obrigatorio_cpf;
    private String cadastros_cliente_duplicado_cpf;
    private String cadastros_cliente_duplicado_cnpj;
    private String cadastros_cliente_repositorio_foto;
    private String cadastros_produto_duplicado_nome;
    private String fidelidade_ativo;
    private String fidelidade_modo;
    private double fidelidade_percentual;
    private String internet_modo;
    private String internet_host;
    /**
     * The retry counts and timeouts are ints with default 0, and no unit is attached here, so the
     * value read back is in whatever unit was passed to the setter. The accessors keep the
     * tenativas spelling, e.g. getInternet_tenativas_padrao.
     */
    private int internet_tenativas_padrao;
    private int internet_tenativas_nfce;
    private int internet_timeout_ip_padrao;
    private int internet_timeout_ip;
    private String internet_email_smtp;
    /**
     * The port is a String, unlike the int timeouts above. Integer.parseInt("587") yields 587, but
     * a null or " 587" value throws NumberFormatException.
     */
    private String internet_email_smtp_porta;
    private String internet_email_smtp_autenticacao;
    private String internet_email_login;
    private String internet_email_senha;
    private String fiscal_nfe_danfe_imprimir_produto_referencia;
    /**
     * Declared after the fiscal field instead of beside the other balcao fields, and its accessor
     * pair likewise closes the class. It follows the same rules as the other numero_vias ints:
     * default 0 and no range check.
     */
    private int balcao_comp_orcamento_numero_vias;

    /**
     * Each getter returns its field unchanged. A String getter hands back the same reference the
     * setter stored.
     */
    public int getId() {
        return id;
    }

    /**
     * Each setter overwrites its field with no check, so a later call simply replaces an earlier
     * one and nothing records the old value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getPdv_pode_desconto_final() {
        return pdv_pode_desconto_final;
    }

    public void setPdv_pode_desconto_final(String pdv_pode_desconto_final) {
        this.pdv_pode_desconto_final = pdv_pode_desconto_final;
    }

    public String getPdv_pode_arredondamento() {
        return pdv_pode_arredondamento;
    }

    public void setPdv_pode_arredondamento(String pdv_pode_arredondamento) {
        this.pdv_pode_arredondamento = pdv_pode_arredondamento;
    }

    public String getPdv_tipo_solicitar_vendedor() {
        return pdv_tipo_solicitar_vendedor;
    }

    public void setPdv_tipo_solicitar_vendedor(String pdv_tipo_solicitar_vendedor) {
        this.pdv_tipo_solicitar_vendedor = pdv_tipo_solicitar_vendedor;
    }

    public String getPdv_digitos_preco_venda_balcao() {
        return pdv_digitos_preco_venda_balcao;
    }

    public void setPdv_digitos_preco_venda_balcao(String pdv_digitos_preco_venda_balcao) {
        this.pdv_digitos_preco_venda_balcao = pdv_digitos_preco_venda_balcao;
    }

    public String getPdv_abrir_tela_inicializacao() {
        return pdv_abrir_tela_inicializacao;
    }

    public void setPdv_abrir_tela_inicializacao(String pdv_abrir_tela_inicializacao) {
        this.pdv_abrir_tela_inicializacao = pdv_abrir_tela_inicializacao;
    }

    public String getPdv_comp_perguntar_antes_imprimir() {
        return pdv_comp_perguntar_antes_imprimir;
    }

    public void setPdv_comp_perguntar_antes_imprimir(String pdv_comp_perguntar_antes_imprimir) {
        this.pdv_comp_perguntar_antes_imprimir = pdv_comp_perguntar_antes_imprimir;
    }

    public String getPdv_comp_remove_cabecalho() {
        return pdv_comp_remove_cabecalho;
    }

    public void setPdv_comp_remove_cabecalho(String pdv_comp_remove_cabecalho) {
        this.pdv_comp_remove_cabecalho = pdv_comp_remove_cabecalho;
    }

    public String getPdv_comp_imprimir_fabricante() {
        return pdv_comp_imprimir_fabricante;
    }

    public void setPdv_comp_imprimir_fabricante(String pdv_comp_imprimir_fabricante) {
        this.pdv_comp_imprimir_fabricante = pdv_comp_imprimir_fabricante;
    }

    public String getPdv_comp_imprimir_lote_vencimento() {
        return pdv_comp_imprimir_lote_vencimento;
    }

    public void setPdv_comp_imprimir_lote_vencimento(String pdv_comp_imprimir_lote_vencimento) {
        this.pdv_comp_imprimir_lote_vencimento = pdv_comp_imprimir_lote_vencimento;
    }

    public String getPdv_comp_imprimir_referencia() {
        return pdv_comp_imprimir_referencia;
    }

    public void setPdv_comp_imprimir_referencia(String pdv_comp_imprimir_referencia) {
        this.pdv_comp_imprimir_referencia = pdv_comp_imprimir_referencia;
    }

    public String getPdv_comp_imprimir_localizacao() {
        return pdv_comp_imprimir_localizacao;
    }

    public void setPdv_comp_imprimir_localizacao(String pdv_comp_imprimir_localizacao) {
        this.pdv_comp_imprimir_localizacao = pdv_comp_imprimir_localizacao;
    }

    public String getPdv_comp_nome_titulo() {
        return pdv_comp_nome_titulo;
    }

    public void setPdv_comp_nome_titulo(String pdv_comp_nome_titulo) {
        this.pdv_comp_nome_titulo = pdv_comp_nome_titulo;
    }

    public String getPdv_comp_venda_obs() {
        return pdv_comp_venda_obs;
    }

    public void setPdv_comp_venda_obs(String pdv_comp_venda_obs) {
        this.pdv_comp_venda_obs = pdv_comp_venda_obs;
    }

    /**
     * Returns the raw int copy count; a stored 0 may mean unset or deliberately zero, and the
     * class keeps no flag to tell which.
     */
    public int getPdv_comp_venda_numero_vias() {
        return pdv_comp_venda_numero_vias;
    }

    public void setPdv_comp_venda_numero_vias(int pdv_comp_venda_numero_vias) {
        this.pdv_comp_venda_numero_vias = pdv_comp_venda_numero_vias;
    }

    public int getPdv_comp_rec_titulo_numero_vias() {
        return pdv_comp_rec_titulo_numero_vias;
    }

    public void setPdv_comp_rec_titulo_numero_vias(int pdv_comp_rec_titulo_numero_vias) {
        this.pdv_comp_rec_titulo_numero_vias = pdv_comp_rec_titulo_numero_vias;
    }

    public int getPdv_comp_nota_promissoria_numero_vias() {
        return pdv_comp_nota_promissoria_numero_vias;
    }

    public void setPdv_comp_nota_promissoria_numero_vias(int pdv_comp_nota_promissoria_numero_vias) {
        this.pdv_comp_nota_promissoria_numero_vias = pdv_comp_nota_promissoria_numero_vias;
    }

    public String getPdv_comp_nota_promissoria_saldo_devedor() {
        return pdv_comp_nota_promissoria_saldo_devedor;
    }

    public void setPdv_comp_nota_promissoria_saldo_devedor(String pdv_comp_nota_promissoria_saldo_devedor) {
        this.pdv_comp_nota_promissoria_saldo_devedor = pdv_comp_nota_promissoria_saldo_devedor;
    }

    public int getPdv_comp_cupom_fiscal_aprazo_numero_vias() {
        return pdv_comp_cupom_fiscal_aprazo_numero_vias;
    }

    public void setPdv_comp_cupom_fiscal_aprazo_numero_vias(int pdv_comp_cupom_fiscal_aprazo_numero_vias) {
        this.pdv_comp_cupom_fiscal_aprazo_numero_vias = pdv_comp_cupom_fiscal_aprazo_numero_vias;
    }

    public String getPdv_comp_imprimir_apresentacao_atacado() {
        return pdv_comp_imprimir_apresentacao_atacado;
    }

    public void setPdv_comp_imprimir_apresentacao_atacado(String pdv_comp_imprimir_apresentacao_atacado) {
        this.pdv_comp_imprimir_apresentacao_atacado = pdv_comp_imprimir_apresentacao_atacado;
    }

    /**
     * The accessor keeps the field's cotrole spelling, so callers must use
     * getPdv_cotrole_entrega_modo exactly.
     */
    public String getPdv_cotrole_entrega_modo() {
        return pdv_cotrole_entrega_modo;
    }

    public void setPdv_cotrole_entrega_modo(String pdv_cotrole_entrega_modo) {
        this.pdv_cotrole_entrega_modo = pdv_cotrole_entrega_modo;
    }

    public String getPdv_gourmet_tipo_senha_painel() {
        return pdv_gourmet_tipo_senha_painel;
    }

    public void setPdv_gourmet_tipo_senha_painel(String pdv_gourmet_tipo_senha_painel) {
        this.pdv_gourmet_tipo_senha_painel = pdv_gourmet_tipo_senha_painel;
    }

    /**
     * Returns 0 both for a deliberate zero-day limit and for a record whose setter was never
     * called.
     */
    public int getPdv_devolucao_prazo_dias() {
        return pdv_devolucao_prazo_dias;
    }

    public void setPdv_devolucao_prazo_dias(int pdv_devolucao_prazo_dias) {
        this.pdv_devolucao_prazo_dias = pdv_devolucao_prazo_dias;
    }

    /**
     * Returns the double as stored. With gorjeta at 10.0, a caller computing 150.0 * 10.0 / 100
     * gets 15.0, but the class itself fixes no such formula or scale.
     */
    public double getGourmet_gorjeta() {
        return gourmet_gorjeta;
    }

    public void setGourmet_gorjeta(double gourmet_gorjeta) {
        this.gourmet_gorjeta = gourmet_gorjeta;
    }

    public double getGourmet_couvert() {
        return gourmet_couvert;
    }

    public void setGourmet_couvert(double gourmet_couvert) {
        this.gourmet_couvert = gourmet_couvert;
    }

    public String getBalcao_comp_perguntar_antes_imprimir() {
        return balcao_comp_perguntar_antes_imprimir;
    }

    public void setBalcao_comp_perguntar_antes_imprimir(String balcao_comp_perguntar_antes_imprimir) {
        this.balcao_comp_perguntar_antes_imprimir = balcao_comp_perguntar_antes_imprimir;
    }

    public String getBalcao_comp_nome_titulo() {
        return balcao_comp_nome_titulo;
    }

    public void setBalcao_comp_nome_titulo(String balcao_comp_nome_titulo) {
        this.balcao_comp_nome_titulo = balcao_comp_nome_titulo;
    }

    public String getBalcao_comp_remove_cabecalho() {
        return balcao_comp_remove_cabecalho;
    }

    public void setBalcao_comp_remove_cabecalho(String balcao_comp_remove_cabecalho) {
        this.balcao_comp_remove_cabecalho = balcao_comp_remove_cabecalho;
    }

    public String getBalcao_comp_imprimir_fabricante() {
        return balcao_comp_imprimir_fabricante;
    }

    public void setBalcao_comp_imprimir_fabricante(String balcao_comp_imprimir_fabricante) {
        this.balcao_comp_imprimir_fabricante = balcao_comp_imprimir_fabricante;
    }

    public String getBalcao_comp_imprimir_produto_localizacao() {
        return balcao_comp_imprimir_produto_localizacao;
    }

    public void setBalcao_comp_imprimir_produto_localizacao(String balcao_comp_imprimir_produto_localizacao) {
        this.balcao_comp_imprimir_produto_localizacao = balcao_comp_imprimir_produto_localizacao;
    }

    public String getBalcao_comp_imprimir_produto_referencia() {
        return balcao_comp_imprimir_produto_referencia;
    }

    public void setBalcao_comp_imprimir_produto_referencia(String balcao_comp_imprimir_produto_referencia) {
        this.balcao_comp_imprimir_produto_referencia = balcao_comp_imprimir_produto_referencia;
    }

    public String getBalcao_comp_obs() {
        return balcao_comp_obs;
    }

    public void setBalcao_comp_obs(String balcao_comp_obs) {
        this.balcao_comp_obs = balcao_comp_obs;
    }

    public String getBalcao_pode_desconto_final() {
        return balcao_pode_desconto_final;
    }

    public void setBalcao_pode_desconto_final(String balcao_pode_desconto_final) {
        this.balcao_pode_desconto_final = balcao_pode_desconto_final;
    }

    public String getBalcao_pode_arredondamento() {
        return balcao_pode_arredondamento;
    }

    public void setBalcao_pode_arredondamento(String balcao_pode_arredondamento) {
        this.balcao_pode_arredondamento = balcao_pode_arredondamento;
    }

    public String getBalcao_pode_agrupar_itens() {
        return balcao_pode_agrupar_itens;
    }

    public void setBalcao_pode_agrupar_itens(String balcao_pode_agrupar_itens) {
        this.balcao_pode_agrupar_itens = balcao_pode_agrupar_itens;
    }

    public String getBalcao_tipo_solicitar_vendedor() {
        return balcao_tipo_solicitar_vendedor;
    }

    public void setBalcao_tipo_solicitar_vendedor(String balcao_tipo_solicitar_vendedor) {
        this.balcao_tipo_solicitar_vendedor = balcao_tipo_solicitar_vendedor;
    }

    public String getBalcao_dias_validade_atendimento() {
        return balcao_dias_validade_atendimento;
    }

    public void setBalcao_dias_validade_atendimento(String balcao_dias_validade_atendimento) {
        this.balcao_dias_validade_atendimento = balcao_dias_validade_atendimento;
    }

    /**
     * Returns null until set, like every String option in this class.
     */
    public String getBalcao_controle_sexta_bolsa() {
        return balcao_controle_sexta_bolsa;
    }

    public void setBalcao_controle_sexta_bolsa(String balcao_controle_sexta_bolsa) {
        this.balcao_controle_sexta_bolsa = balcao_controle_sexta_bolsa;
    }

    public String getBalcao_modo_validar_estoque() {
        return balcao_modo_validar_estoque;
    }

    public void setBalcao_modo_validar_estoque(String balcao_modo_validar_estoque) {
        this.balcao_modo_validar_estoque = balcao_modo_validar_estoque;
    }

    public String getOs_tipo_solicitar_vendedor() {
        return os_tipo_solicitar_vendedor;
    }

    public void setOs_tipo_solicitar_vendedor(String os_tipo_solicitar_vendedor) {
        this.os_tipo_solicitar_vendedor = os_tipo_solicitar_vendedor;
    }

    /**
     * One getter per numbered slot, so reading all ten names means ten separate calls,
     * getOs_objeto_nome1 through getOs_objeto_nome10.
     */
    public String getOs_objeto_nome1() {
        return os_objeto_nome1;
    }

    public void setOs_objeto_nome1(String os_objeto_nome1) {
        this.os_objeto_nome1 = os_objeto_nome1;
    }

    public String getOs_objeto_nome2() {
        return os_objeto_nome2;
    }

    public void setOs_objeto_nome2(String os_objeto_nome2) {
        this.os_objeto_nome2 = os_objeto_nome2;
    }

    public String getOs_objeto_nome3() {
        return os_objeto_nome3;
    }

    public void setOs_objeto_nome3(String os_objeto_nome3) {
        this.os_objeto_nome3 = os_objeto_nome3;
    }

    public String getOs_objeto_nome4() {
        return os_objeto_nome4;
    }

    public void setOs_objeto_nome4(String os_objeto_nome4) {
        this.os_objeto_nome4 = os_objeto_nome4;
    }

    public String getOs_objeto_nome5() {
        return os_objeto_nome5;
    }

    public void setOs_objeto_nome5(String os_objeto_nome5) {
        this.os_objeto_nome5 = os_objeto_nome5;
    }

    public String getOs_objeto_nome6() {
        return os_objeto_nome6;
    }

    public void setOs_objeto_nome6(String os_objeto_nome6) {
        this.os_objeto_nome6 = os_objeto_nome6;
    }

    public String getOs_objeto_nome7() {
        return os_objeto_nome7;
    }

    public void setOs_objeto_nome7(String os_objeto_nome7) {
        this.os_objeto_nome7 = os_objeto_nome7;
    }

    public String getOs_objeto_nome8() {
        return os_objeto_nome8;
    }

    public void setOs_objeto_nome8(String os_objeto_nome8) {
        this.os_objeto_nome8 = os_objeto_nome8;
    }

    public String getOs_objeto_nome9() {
        return os_objeto_nome9;
    }

    public void setOs_objeto_nome9(String os_objeto_nome9) {
        this.os_objeto_nome9 = os_objeto_nome9;
    }

    public String getOs_objeto_nome10() {
        return os_objeto_nome10;
    }

    public void setOs_objeto_nome10(String os_objeto_nome10) {
        this.os_objeto_nome10 = os_objeto_nome10;
    }

    public String getOs_dias_validade_atendimento() {
        return os_dias_validade_atendimento;
    }

    public void setOs_dias_validade_atendimento(String os_dias_validade_atendimento) {
        this.os_dias_validade_atendimento = os_dias_validade_atendimento;
    }

    public String getOs_comp_obs() {
        return os_comp_obs;
    }

    public void setOs_comp_obs(String os_comp_obs) {
        this.os_comp_obs = os_comp_obs;
    }

    public String getEstoque_vender_sem_estoque() {
        return estoque_vender_sem_estoque;
    }

    public void setEstoque_vender_sem_estoque(String estoque_vender_sem_estoque) {
        this.estoque_vender_sem_estoque = estoque_vender_sem_estoque;
    }

    /**
     * Paired by number with the other three estoque_nome_tab_preco getters; the number in the
     * accessor name is the only link to a slot.
     */
    public String getEstoque_nome_tab_preco1() {
        return estoque_nome_tab_preco1;
    }

    public void setEstoque_nome_tab_preco1(String estoque_nome_tab_preco1) {
        this.estoque_nome_tab_preco1 = estoque_nome_tab_preco1;
    }

    public String getEstoque_nome_tab_preco2() {
        return estoque_nome_tab_preco2;
    }

    public void setEstoque_nome_tab_preco2(String estoque_nome_tab_preco2) {
        this.estoque_nome_tab_preco2 = estoque_nome_tab_preco2;
    }

    public String getEstoque_nome_tab_preco3() {
        return estoque_nome_tab_preco3;
    }

    public void setEstoque_nome_tab_preco3(String estoque_nome_tab_preco3) {
        this.estoque_nome_tab_preco3 = estoque_nome_tab_preco3;
    }

    public String getEstoque_nome_tab_preco4() {
        return estoque_nome_tab_preco4;
    }

    public void setEstoque_nome_tab_preco4(String estoque_nome_tab_preco4) {
        this.estoque_nome_tab_preco4 = estoque_nome_tab_preco4;
    }

    public String getEstoque_foto_local_produto() {
        return estoque_foto_local_produto;
    }

    public void setEstoque_foto_local_produto(String estoque_foto_local_produto) {
        this.estoque_foto_local_produto = estoque_foto_local_produto;
    }

    public String getEstoque_entrada_conferencia_cega() {
        return estoque_entrada_conferencia_cega;
    }

    public void setEstoque_entrada_conferencia_cega(String estoque_entrada_conferencia_cega) {
        this.estoque_entrada_conferencia_cega = estoque_entrada_conferencia_cega;
    }

    public String getEstoque_precificacao_tipo() {
        return estoque_precificacao_tipo;
    }

    public void setEstoque_precificacao_tipo(String estoque_precificacao_tipo) {
        this.estoque_precificacao_tipo = estoque_precificacao_tipo;
    }

    /**
     * Returns 0 when unset; callers that look up an account by this id get 0 rather than an
     * exception.
     */
    public int getFinanceiro_id_pc_vendas() {
        return financeiro_id_pc_vendas;
    }

    public void setFinanceiro_id_pc_vendas(int financeiro_id_pc_vendas) {
        this.financeiro_id_pc_vendas = financeiro_id_pc_vendas;
    }

    public int getFinanceiro_id_pc_multa() {
        return financeiro_id_pc_multa;
    }

    public void setFinanceiro_id_pc_multa(int financeiro_id_pc_multa) {
        this.financeiro_id_pc_multa = financeiro_id_pc_multa;
    }

    public int getFinanceiro_id_pc_juros() {
        return financeiro_id_pc_juros;
    }

    public void setFinanceiro_id_pc_juros(int financeiro_id_pc_juros) {
        this.financeiro_id_pc_juros = financeiro_id_pc_juros;
    }

    public int getFinanceiro_id_pc_compras() {
        return financeiro_id_pc_compras;
    }

    public void setFinanceiro_id_pc_compras(int financeiro_id_pc_compras) {
        this.financeiro_id_pc_compras = financeiro_id_pc_compras;
    }

    public int getFinanceiro_id_pc_transferencias() {
        return financeiro_id_pc_transferencias;
    }

    public void setFinanceiro_id_pc_transferencias(int financeiro_id_pc_transferencias) {
        this.financeiro_id_pc_transferencias = financeiro_id_pc_transferencias;
    }

    public String getBalanca_modo_leitura() {
        return balanca_modo_leitura;
    }

    public void setBalanca_modo_leitura(String balanca_modo_leitura) {
        this.balanca_modo_leitura = balanca_modo_leitura;
    }

    /**
     * Returns the int exactly as set, with no bound against any code length.
     */
    public int getBalanca_n_digitos_codigo() {
        return balanca_n_digitos_codigo;
    }

    public void setBalanca_n_digitos_codigo(int balanca_n_digitos_codigo) {
        this.balanca_n_digitos_codigo = balanca_n_digitos_codigo;
    }

    public String getAparencia_tipo() {
        return aparencia_tipo;
    }

    public void setAparencia_tipo(String aparencia_tipo) {
        this.aparencia_tipo = aparencia_tipo;
    }

    public String getCadastros_cliente_obrigatorio_cpf() {
        return cadastros_cliente_obrigatorio_cpf;
    }

    public void setCadastros_cliente_obrigatorio_cpf(String cadastros_cliente_obrigatorio_cpf) {
        this.cadastros_cliente_obrigatorio_cpf = cadastros_cliente_obrigatorio_cpf;
    }

    public String getCadastros_cliente_duplicado_cpf() {
        return cadastros_cliente_duplicado_cpf;
    }

    public void setCadastros_cliente_duplicado_cpf(String cadastros_cliente_duplicado_cpf) {
        this.cadastros_cliente_duplicado_cpf = cadastros_cliente_duplicado_cpf;
    }

    public String getCadastros_cliente_duplicado_cnpj() {
        return cadastros_cliente_duplicado_cnpj;
    }

    public void setCadastros_cliente_duplicado_cnpj(String cadastros_cliente_duplicado_cnpj) {
        this.cadastros_cliente_duplicado_cnpj = cadastros_cliente_duplicado_cnpj;
    }

    public String getCadastros_cliente_repositorio_foto() {
        return cadastros_cliente_repositorio_foto;
    }

    public void setCadastros_cliente_repositorio_foto(String cadastros_cliente_repositorio_foto) {
        this.cadastros_cliente_repositorio_foto = cadastros_cliente_repositorio_foto;
    }

    public String getCadastros_produto_duplicado_nome() {
        return cadastros_produto_duplicado_nome;
    }

    public void setCadastros_produto_duplicado_nome(String cadastros_produto_duplicado_nome) {
        this.cadastros_produto_duplicado_nome = cadastros_produto_duplicado_nome;
    }

    public String getFidelidade_ativo() {
        return fidelidade_ativo;
    }

    public void setFidelidade_ativo(String fidelidade_ativo) {
        this.fidelidade_ativo = fidelidade_ativo;
    }

    public String getFidelidade_modo() {
        return fidelidade_modo;
    }

    public void setFidelidade_modo(String fidelidade_modo) {
        this.fidelidade_modo = fidelidade_modo;
    }

    /**
     * Returns the raw double. A caller computing a share of 200.0 gets 10.0 from 200.0 * 5.0 / 100
     * if the stored value is 5.0, and 10.0 from 200.0 * 0.05 if it is 0.05. The class does not say
     * which scale applies.
     */
    public double getFidelidade_percentual() {
        return fidelidade_percentual;
    }

    public void setFidelidade_percentual(double fidelidade_percentual) {
        this.fidelidade_percentual = fidelidade_percentual;
    }

    public String getInternet_modo() {
        return internet_modo;
    }

    public void setInternet_modo(String internet_modo) {
        this.internet_modo = internet_modo;
    }

    public String getInternet_host() {
        return internet_host;
    }

    public void setInternet_host(String internet_host) {
        this.internet_host = internet_host;
    }

    /**
     * Returns the stored int; an unset count of 0 reaches the caller unchanged, so a retry loop
     * bounded by it would make no attempts.
     */
    public int getInternet_tenativas_padrao() {
        return internet_tenativas_padrao;
    }

    public void setInternet_tenativas_padrao(int internet_tenativas_padrao) {
        this.internet_tenativas_padrao = internet_tenativas_padrao;
    }

    public int getInternet_tenativas_nfce() {
        return internet_tenativas_nfce;
    }

    public void setInternet_tenativas_nfce(int internet_tenativas_nfce) {
        this.internet_tenativas_nfce = internet_tenativas_nfce;
    }

    public int getInternet_timeout_ip_padrao() {
        return internet_timeout_ip_padrao;
    }

    public void setInternet_timeout_ip_padrao(int internet_timeout_ip_padrao) {
        this.internet_timeout_ip_padrao = internet_timeout_ip_padrao;
    }

    public int getInternet_timeout_ip() {
        return internet_timeout_ip;
    }

    public void setInternet_timeout_ip(int internet_timeout_ip) {
        this.internet_timeout_ip = internet_timeout_ip;
    }

    public String getInternet_email_smtp() {
        return internet_email_smtp;
    }

    public void setInternet_email_smtp(String internet_email_smtp) {
        this.internet_email_smtp = internet_email_smtp;
    }

    /**
     * Returns text that the caller must parse before using it as a number; null comes back when
     * unset.
     */
    public String getInternet_email_smtp_porta() {
        return internet_email_smtp_porta;
    }

    public void setInternet_email_smtp_porta(String internet_email_smtp_porta) {
        this.internet_email_smtp_porta = internet_email_smtp_porta;
    }

    public String getInternet_email_smtp_autenticacao() {
        return internet_email_smtp_autenticacao;
    }

    public void setInternet_email_smtp_autenticacao(String internet_email_smtp_autenticacao) {
        this.internet_email_smtp_autenticacao = internet_email_smtp_autenticacao;
    }

    public String getInternet_email_login() {
        return internet_email_login;
    }

    public void setInternet_email_login(String internet_email_login) {
        this.internet_email_login = internet_email_login;
    }

    public String getInternet_email_senha() {
        return internet_email_senha;
    }

    public void setInternet_email_senha(String internet_email_senha) {
        this.internet_email_senha = internet_email_senha;
    }

    public String getFiscal_nfe_danfe_imprimir_produto_referencia() {
        return fiscal_nfe_danfe_imprimir_produto_referencia;
    }

    public void setFiscal_nfe_danfe_imprimir_produto_referencia(String fiscal_nfe_danfe_imprimir_produto_referencia) {
        this.fiscal_nfe_danfe_imprimir_produto_referencia = fiscal_nfe_danfe_imprimir_produto_referencia;
    }

    /**
     * Final accessor pair; same int, default 0, unchecked behaviour as
     * getPdv_comp_venda_numero_vias.
     */
    public int getBalcao_comp_orcamento_numero_vias() {
        return balcao_comp_orcamento_numero_vias;
    }

    /**
     * Accepts any int. A value set here is independent of pdv_comp_venda_numero_vias and the other
     * copy counts.
     */
    public void setBalcao_comp_orcamento_numero_vias(int balcao_comp_orcamento_numero_vias) {
        this.balcao_comp_orcamento_numero_vias = balcao_comp_orcamento_numero_vias;
    }
}
