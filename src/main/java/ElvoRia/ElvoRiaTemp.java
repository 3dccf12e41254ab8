/*
 * Holds one work-table row in fields with a getter and setter each; for any given row only the
 * fields of its shape are filled, and the rest keep their defaults. Names already resolved, such
 * as empresa_nome, plano_contas, conta_movimento and formapagamento, sit beside the ids, and the
 * monthly totals are twelve separate doubles rather than an array. No method computes or checks
 * anything.
 */
package ElvoRia;

/**
 * One row of the cash book work table elvoriaTemp: a movement (credit or debit) with its
 * account plan, movement account and payment form, a period summary (agrupamento, periodo*,
 * saldo_preriodo), or a yearly line of an account plan with one total per month (mes1 to mes12).
 */
public class ElvoRiaTemp {

    /**
     * No field has an initializer: numbers start at 0 and Strings at null, so a reader cannot tell
     * an unset amount from a real zero.
     */
    private int id;
    private int id_empresa;
    private String empresa_nome;
    /**
     * The operation timestamp is a String; this class neither parses nor formats it.
     */
    private String datahora_peracao;
    private String historico;
    /**
     * credito and debito are separate columns and valor is a third; nothing here derives one from
     * the others, so with credito 100 and debito 40, valor stays at whatever the caller set, not
     * 60.
     */
    private double credito;
    private double debito;
    private double valor;
    private String conta_movimento;
    private String plano_contas;
    private String formapagamento;
    private String tipo_documento;
    private String documento;
    /**
     * The ids are stored apart from the text fields, and nothing ties one to another; each is set
     * on its own.
     */
    private int id_talbevex;
    private int id_planocontas;
    private int id_formapagmento;
    /**
     * id_documento is an int while documento above is a String; the two are independent fields.
     */
    private int id_documento;
    /**
     * agrupamento and the three periodo fields are Strings, so year, month and weekday are kept as
     * text with no range check.
     */
    private String agrupamento;
    private String periodoAno;
    private String periodoMes;
    private String periodoDiaDasemana;
    /**
     * saldo_preriodo holds the period balance exactly as the caller set it; it is not summed here
     * from credito, debito or valor.
     */
    private double saldo_preriodo;
    /**
     * codigo_planocontas, categoria_planocontas and tipoconta_planocontas are text copies of
     * account-plan data kept on the row; no account-plan object is held.
     */
    private String codigo_planocontas;
    private String categoria_planocontas;
    private String tipoconta_planocontas;
    /**
     * mes1 to mes12 each hold one month's total for a yearly line; there is no indexed accessor,
     * so reading a month by its number needs a switch over the twelve getters, and no yearly total
     * is computed here, so mes1 10 and mes2 5 give no 15 unless a caller adds them.
     */
    private double mes1;
    private double mes2;
    private double mes3;
    private double mes4;
    private double mes5;
    private double mes6;
    private double mes7;
    private double mes8;
    private double mes9;
    private double mes10;
    private double mes11;
    /**
     * mes12 is the last monthly field; a year total has no slot in this class.
     */
    private double mes12;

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

    public String getEmpresa_nome() {
        return empresa_nome;
    }

    public void setEmpresa_nome(String empresa_nome) {
        this.empresa_nome = empresa_nome;
    }

    public String getDatahora_peracao() {
        return datahora_peracao;
    }

    public void setDatahora_peracao(String datahora_peracao) {
        this.datahora_peracao = datahora_peracao;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public double getCredito() {
        return credito;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }

    public double getDebito() {
        return debito;
    }

    public void setDebito(double debito) {
        this.debito = debito;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getConta_movimento() {
        return conta_movimento;
    }

    public void setConta_movimento(String conta_movimento) {
        this.conta_movimento = conta_movimento;
    }

    public String getPlano_contas() {
        return plano_contas;
    }

    public void setPlano_contas(String plano_contas) {
        this.plano_contas = plano_contas;
    }

    public String getFormapagamento() {
        return formapagamento;
    }

    public void setFormapagamento(String formapagamento) {
        this.formapagamento = formapagamento;
    }

    public String getTipo_documento() {
        return tipo_documento;
    }

    public void setTipo_documento(String tipo_documento) {
        this.tipo_documento = tipo_documento;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public int getId_talbevex() {
        return id_talbevex;
    }

    public void setId_talbevex(int id_talbevex) {
        this.id_talbevex = id_talbevex;
    }

    public int getId_planocontas() {
        return id_planocontas;
    }

    public void setId_planocontas(int id_planocontas) {
        this.id_planocontas = id_planocontas;
    }

    public int getId_formapagmento() {
        return id_formapagmento;
    }

    public void setId_formapagmento(int id_formapagmento) {
        this.id_formapagmento = id_formapagmento;
    }

    public int getId_documento() {
        return id_documento;
    }

    public void setId_documento(int id_documento) {
        this.id_documento = id_documento;
    }

    public void setAgrupamento(String agrupamento) {
        this.agrupamento = agrupamento;
    }

    public void setPeriodoAno(String periodoAno) {
        this.periodoAno = periodoAno;
    }

    public void setPeriodoMes(String periodoMes) {
        this.periodoMes = periodoMes;
    }

    public void setPeriodoDiaDasemana(String periodoDiaDasemana) {
        this.periodoDiaDasemana = periodoDiaDasemana;
    }

    public double getSaldo_preriodo() {
        return saldo_preriodo;
    }

    public void setSaldo_preriodo(double saldo_preriodo) {
        this.saldo_preriodo = saldo_preriodo;
    }

    public String getCodigo_planocontas() {
        return codigo_planocontas;
    }

    public void setCodigo_planocontas(String codigo_planocontas) {
        this.codigo_planocontas = codigo_planocontas;
    }

    public void setCategoria_planocontas(String categoria_planocontas) {
        this.categoria_planocontas = categoria_planocontas;
    }

    public void setTipoconta_planocontas(String tipoconta_planocontas) {
        this.tipoconta_planocontas = tipoconta_planocontas;
    }

    /**
     * The monthly getters return the stored value directly, so an unset month reads as 0.
     */
    public double getMes1() {
        return mes1;
    }

    public void setMes1(double mes1) {
        this.mes1 = mes1;
    }

    public double getMes2() {
        return mes2;
    }

    public void setMes2(double mes2) {
        this.mes2 = mes2;
    }

    public double getMes3() {
        return mes3;
    }

    public void setMes3(double mes3) {
        this.mes3 = mes3;
    }

    public double getMes4() {
        return mes4;
    }

    public void setMes4(double mes4) {
        this.mes4 = mes4;
    }

    public double getMes5() {
        return mes5;
    }

    public void setMes5(double mes5) {
        this.mes5 = mes5;
    }

    public double getMes6() {
        return mes6;
    }

    public void setMes6(double mes6) {
        this.mes6 = mes6;
    }

    public double getMes7() {
        return mes7;
    }

    public void setMes7(double mes7) {
        this.mes7 = mes7;
    }

    public double getMes8() {
        return mes8;
    }

    public void setMes8(double mes8) {
        this.mes8 = mes8;
    }

    public double getMes9() {
        return mes9;
    }

    public void setMes9(double mes9) {
        this.mes9 = mes9;
    }

    public double getMes10() {
        return mes10;
    }

    public void setMes10(double mes10) {
        this.mes10 = mes10;
    }

    public double getMes11() {
        return mes11;
    }

    public void setMes11(double mes11) {
        this.mes11 = mes11;
    }

    public double getMes12() {
        return mes12;
    }

    public void setMes12(double mes12) {
        this.mes12 = mes12;
    }
}
