/*
 * Carries one parsed occurrence from a bank return file: bank and movement code with its
 * description, the bank's number in current, check-digit and original forms, document and record
 * numbers, payer identity, due and occurrence dates, the source file name, the monetary amounts,
 * and links to the company, user and receivable. Each accessor reads or writes a single field with
 * no checks or derived values. The fields have no access modifier, so classes in package Boleto
 * can also read and write them directly without going through the setters.
 */
package Boleto;

import Receber.Receber_2;

public class BoletoRetorno {
    /**
     * Package-private like every field here, so code in the same package may bypass the setters.
     */
    int id_empresa;
    int id_usuario;
    /**
     * Kept apart from the receber reference below; setting one does not update the other, so both
     * must be filled when a caller needs both.
     */
    int id_receber;
    String banco;
    /**
     * Named with a capital C; the getter and setter keep that spelling, so callers use getCod_mov
     * and setCod_mov.
     */
    String Cod_mov;
    String cod_movdescricao;
    /**
     * Unlike the int nosso_numero of the detail line, this is text, so leading zeros from the file
     * are kept.
     */
    String nosso_numero;
    String nosso_numeroDv;
    String nosso_numerooriginal;
    String numero_documento;
    String numero_registro;
    String identificacao_TituloEmpresa;
    /**
     * The field name is spelled as it stands; its accessors use the same spelling.
     */
    String pagador_tipoisncricao;
    String pagador_numeroinscricao;
    String pagador_nome;
    String vencimento;
    String arquivo_nome;
    /**
     * All ten amounts default to 0.0, and none is derived from another: for example, with
     * valor_pago 100.00 and tarifa_custas 2.00, valor_liquido stays 0.0 until setValor_liquido is
     * called.
     */
    double tarifa_custas,acrescimo,desconto,abatimento,valor_titulo,
           outras_despesas,outros_creditos,iof,valor_pago,valor_liquido;
    /**
     * Dates here and in vencimento are raw strings, stored without parsing or format checks.
     */
    String data_ocorrencia;
    /**
     * Null until setReceber is called.
     */
    Receber_2 receber;
    
    public String getBanco() {
        return banco;
    }

    public void setBanco(String banco) {
        this.banco = banco;
    }
    
    public String getCod_mov() {
        return Cod_mov;
    }
    
    public void setCod_mov(String Cod_mov) {
        this.Cod_mov = Cod_mov;
    }
    public String getNosso_numero() {
        return nosso_numero;
    }

    public void setNosso_numero(String nosso_numero) {
        this.nosso_numero = nosso_numero;
    }

    public String getNumero_documento() {
        return numero_documento;
    }

    public void setNumero_documento(String numero_documento) {
        this.numero_documento = numero_documento;
    }

    public String getIdentificacao_TituloEmpresa() {
        return identificacao_TituloEmpresa;
    }

    public void setIdentificacao_TituloEmpresa(String identificacao_TituloEmpresa) {
        this.identificacao_TituloEmpresa = identificacao_TituloEmpresa;
    }

    public String getPagador_tipoisncricao() {
        return pagador_tipoisncricao;
    }

    public void setPagador_tipoisncricao(String pagador_tipoisncricao) {
        this.pagador_tipoisncricao = pagador_tipoisncricao;
    }

    public String getPagador_numeroinscricao() {
        return pagador_numeroinscricao;
    }

    public void setPagador_numeroinscricao(String pagador_numeroinscricao) {
        this.pagador_numeroinscricao = pagador_numeroinscricao;
    }

    public String getPagador_nome() {
        return pagador_nome;
    }

    public void setPagador_nome(String pagador_nome) {
        this.pagador_nome = pagador_nome;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public double getTarifa_custas() {
        return tarifa_custas;
    }

    public void setTarifa_custas(double tarifa_custas) {
        this.tarifa_custas = tarifa_custas;
    }

    public double getAcrescimo() {
        return acrescimo;
    }

    public void setAcrescimo(double acrescimo) {
        this.acrescimo = acrescimo;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getAbatimento() {
        return abatimento;
    }

    public void setAbatimento(double abatimento) {
        this.abatimento = abatimento;
    }

    public double getValor_titulo() {
        return valor_titulo;
    }

    public void setValor_titulo(double valor_titulo) {
        this.valor_titulo = valor_titulo;
    }

    public double getOutras_despesas() {
        return outras_despesas;
    }

    public void setOutras_despesas(double outras_despesas) {
        this.outras_despesas = outras_despesas;
    }

    public double getOutros_creditos() {
        return outros_creditos;
    }

    public void setOutros_creditos(double outros_creditos) {
        this.outros_creditos = outros_creditos;
    }

    public double getIof() {
        return iof;
    }

    public void setIof(double iof) {
        this.iof = iof;
    }

    public double getValor_pago() {
        return valor_pago;
    }

    public void setValor_pago(double valor_pago) {
        this.valor_pago = valor_pago;
    }

    public double getValor_liquido() {
        return valor_liquido;
    }

    public void setValor_liquido(double valor_liquido) {
        this.valor_liquido = valor_liquido;
    }

    public String getData_ocorrencia() {
        return data_ocorrencia;
    }

    public void setData_ocorrencia(String data_ocorrencia) {
        this.data_ocorrencia = data_ocorrencia;
    }

    public String getCod_movdescricao() {
        return cod_movdescricao;
    }

    public void setCod_movdescricao(String cod_movdescricao) {
        this.cod_movdescricao = cod_movdescricao;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_receber() {
        return id_receber;
    }

    public void setId_receber(int id_receber) {
        this.id_receber = id_receber;
    }

    public Receber_2 getReceber() {
        return receber;
    }

    /**
     * Stores the reference passed in, so later changes to that Receber_2 object are visible
     * through getReceber.
     */
    public void setReceber(Receber_2 receber) {
        this.receber = receber;
    }

    public String getNumero_registro() {
        return numero_registro;
    }

    public void setNumero_registro(String numero_registro) {
        this.numero_registro = numero_registro;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    /**
     * Kept alongside nosso_numero so both the current and the original form can be held for one
     * occurrence.
     */
    public String getNosso_numerooriginal() {
        return nosso_numerooriginal;
    }

    public void setNosso_numerooriginal(String nosso_numerooriginal) {
        this.nosso_numerooriginal = nosso_numerooriginal;
    }

    public String getArquivo_nome() {
        return arquivo_nome;
    }

    public void setArquivo_nome(String arquivo_nome) {
        this.arquivo_nome = arquivo_nome;
    }

    /**
     * The check digit has its own field; nothing here computes or checks it against nosso_numero.
     */
    public String getNosso_numeroDv() {
        return nosso_numeroDv;
    }

    public void setNosso_numeroDv(String nosso_numeroDv) {
        this.nosso_numeroDv = nosso_numeroDv;
    }
}
