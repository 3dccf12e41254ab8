/*
 * Holds one transaction's values in a single mutable object, split into three groups. The first
 * group has the plain names and an item list. The second group has names ending in EfetResp and
 * its own item list. The third group has names ending in AnulResp. Every method is a plain getter
 * or setter with no checks or conversions, so each value reads back exactly as the last setter
 * stored it. The groups may be filled in any order. Fields that are never set keep Java's
 * defaults: null for strings and zero for numbers.
 */
package Pbm;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit one leaves both lists empty and every other field at
 * its default. A fresh instance therefore reports statuses and item counts of 0, which cannot be
 * told apart from a stored 0.
 */
public class PbmTrnVenda {
    /**
     * Any int is accepted here and in the other status fields; no range of codes is checked when
     * the value is stored or read.
     */
    private int statusMensagem;
    private int itensAprovados;
    private String codProcesso;
    /**
     * Identifiers such as this one, cnpj, nsu, codTerminal and numCartaoCpf are kept as strings,
     * so any leading zeros or separators a caller stores survive unchanged. Nothing here parses or
     * validates them.
     */
    private String numControleEstabelecimento;
    private String operadora;
    private String nsu;    
    private String cnpj;
    private String codTerminal;
    /**
     * The date and time are two separate strings with no parsing, so their format is whatever the
     * setter received. Joining or comparing them is done outside this class.
     */
    private String hora;
    private String data;    
    private String cmc;
    private String numDocPessoaPagamento;
    private String indicContinuacao;
    private String numCartaoCpf;
    private String instAtendente;
    private String comprovante;
    private String numDocFiscal;
    private String parametrosTelaComplementar;
    /**
     * This is one combined date-time string, unlike the separate data and hora pair. The EfetResp
     * and AnulResp groups each keep their own field of the same kind, so the three values never
     * overwrite one another.
     */
    private String dataHoraRecebimentoCentral;
    /**
     * Money here and in the EfetResp totals is a double, so amounts are binary approximations. For
     * instance, 0.1 + 0.2 gives 0.30000000000000004, so code that totals or compares these values
     * has to round to cents itself.
     */
    private double valorSubsidio;       
    /**
     * The list is created empty along with the object, so getLista returns a usable list on a
     * fresh instance. It stays non-null unless setLista is passed null.
     */
    private ArrayList<PbmTrnVendaDet> lista = new ArrayList<>(); 

    //EFETIVACAO RESPOSTA    
    private String cnpjEstabelecimentoEfetResp;
    private String indicContinuacaoEfetResp;
    /**
     * Item counts such as this one, itensAprovados and itensAprovadosEfetResp are stored apart
     * from the lists and are never derived from list sizes. A list of 3 entries can sit beside a
     * count of 0 until both are set.
     */
    private int itensElegibilidadeEfetEnvio;
    private String codTerminalEfetResp;
    private int itensAprovadosEfetResp;
    private String instAtendenteEfetResp;
    private int statusMensagemEfetResp;
    /**
     * Both totals are stored exactly as given and are not summed from listaEfetivacaoResp, so they
     * can differ from the per-item prices held in that list.
     */
    private double valorTotalLiquidoEfetResp;
    private double valorTotalReceberEfetResp;
    private String codAutorizacaoEfetResp;
    private String nsuEfetResp;
    private String loteEfetResp;
    private String dataHoraRecebimentoCentralEfetResp;
    private String operadoraEfetResp;
    /**
     * This second list is separate from lista, so items stored in one never mix with items in the
     * other. It also starts empty.
     */
    private ArrayList<PbmTrnVendaDet> listaEfetivacaoResp = new ArrayList<>();
    private String operadoraConfResp;   //confirmacao da efetivacao
    private String nsuConfResp;         //confirmacao da efetivacao
    
    //cancelacao resposta
    private String numControleEstabelecimentoAnulResp;
    private String operadoraAnulResp;
    private String nsuAnulResp;
    private String cnpjEstabelecimentoAnulResp;
    private String codTerminalAnulResp;    
    private String dataHoraRecebimentoCentralAnulResp;
    private String instAtendenteAnulResp;
    /**
     * This int starts at 0, like statusMensagem and statusMensagemEfetResp; an unset status and a
     * stored 0 read the same.
     */
    private int statusMensagemAnulResp;

    public int getStatusMensagem() {
        return statusMensagem;
    }

    /**
     * The value is stored with no mapping, so getStatusMensagem returns exactly the int passed
     * here.
     */
    public void setStatusMensagem(int statusMensagem) {
        this.statusMensagem = statusMensagem;
    }

    public int getItensAprovados() {
        return itensAprovados;
    }

    public void setItensAprovados(int itensAprovados) {
        this.itensAprovados = itensAprovados;
    }

    public String getCodProcesso() {
        return codProcesso;
    }

    public void setCodProcesso(String codProcesso) {
        this.codProcesso = codProcesso;
    }

    public String getNumControleEstabelecimento() {
        return numControleEstabelecimento;
    }

    public void setNumControleEstabelecimento(String numControleEstabelecimento) {
        this.numControleEstabelecimento = numControleEstabelecimento;
    }

    public String getOperadora() {
        return operadora;
    }

    public void setOperadora(String operadora) {
        this.operadora = operadora;
    }

    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCodTerminal() {
        return codTerminal;
    }

    public void setCodTerminal(String codTerminal) {
        this.codTerminal = codTerminal;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNumCartaoCpf() {
        return numCartaoCpf;
    }

    public void setNumCartaoCpf(String numCartaoCpf) {
        this.numCartaoCpf = numCartaoCpf;
    }

    public String getIndicContinuacao() {
        return indicContinuacao;
    }

    public void setIndicContinuacao(String indicContinuacao) {
        this.indicContinuacao = indicContinuacao;
    }

    public String getInstAtendente() {
        return instAtendente;
    }

    public void setInstAtendente(String instAtendente) {
        this.instAtendente = instAtendente;
    }

    public String getParametrosTelaComplementar() {
        return parametrosTelaComplementar;
    }

    public void setParametrosTelaComplementar(String parametrosTelaComplementar) {
        this.parametrosTelaComplementar = parametrosTelaComplementar;
    }

    public String getDataHoraRecebimentoCentral() {
        return dataHoraRecebimentoCentral;
    }

    public void setDataHoraRecebimentoCentral(String dataHoraRecebimentoCentral) {
        this.dataHoraRecebimentoCentral = dataHoraRecebimentoCentral;
    }

    public String getComprovante() {
        return comprovante;
    }

    public void setComprovante(String comprovante) {
        this.comprovante = comprovante;
    }

    public String getNumDocFiscal() {
        return numDocFiscal;
    }

    public void setNumDocFiscal(String numDocFiscal) {
        this.numDocFiscal = numDocFiscal;
    }

    public String getCmc() {
        return cmc;
    }

    public void setCmc(String cmc) {
        this.cmc = cmc;
    }

    public String getNumDocPessoaPagamento() {
        return numDocPessoaPagamento;
    }

    public void setNumDocPessoaPagamento(String numDocPessoaPagamento) {
        this.numDocPessoaPagamento = numDocPessoaPagamento;
    }

    /**
     * Returns the internal list itself, not a copy, so items a caller adds or removes through it
     * change this object's list.
     */
    public ArrayList<PbmTrnVendaDet> getLista() {
        return lista;
    }

    /**
     * Stores the caller's list by reference, so the caller's later changes show up here. Passing
     * null makes getLista return null.
     */
    public void setLista(ArrayList<PbmTrnVendaDet> lista) {
        this.lista = lista;
    }

    public int getItensElegibilidadeEfetEnvio() {
        return itensElegibilidadeEfetEnvio;
    }

    public void setItensElegibilidadeEfetEnvio(int itensElegibilidadeEfetEnvio) {
        this.itensElegibilidadeEfetEnvio = itensElegibilidadeEfetEnvio;
    }

    public int getItensAprovadosEfetResp() {
        return itensAprovadosEfetResp;
    }

    public void setItensAprovadosEfetResp(int itensAprovadosEfetResp) {
        this.itensAprovadosEfetResp = itensAprovadosEfetResp;
    }

    public String getInstAtendenteEfetResp() {
        return instAtendenteEfetResp;
    }

    public void setInstAtendenteEfetResp(String instAtendenteEfetResp) {
        this.instAtendenteEfetResp = instAtendenteEfetResp;
    }

    public int getStatusMensagemEfetResp() {
        return statusMensagemEfetResp;
    }

    public void setStatusMensagemEfetResp(int statusMensagemEfetResp) {
        this.statusMensagemEfetResp = statusMensagemEfetResp;
    }

    public double getValorTotalLiquidoEfetResp() {
        return valorTotalLiquidoEfetResp;
    }

    /**
     * Stores the value as given, including negative numbers or NaN, since no check is made.
     */
    public void setValorTotalLiquidoEfetResp(double valorTotalLiquidoEfetResp) {
        this.valorTotalLiquidoEfetResp = valorTotalLiquidoEfetResp;
    }

    public double getValorTotalReceberEfetResp() {
        return valorTotalReceberEfetResp;
    }

    public void setValorTotalReceberEfetResp(double valorTotalReceberEfetResp) {
        this.valorTotalReceberEfetResp = valorTotalReceberEfetResp;
    }

    public String getCodAutorizacaoEfetResp() {
        return codAutorizacaoEfetResp;
    }

    public void setCodAutorizacaoEfetResp(String codAutorizacaoEfetResp) {
        this.codAutorizacaoEfetResp = codAutorizacaoEfetResp;
    }

    public String getNsuEfetResp() {
        return nsuEfetResp;
    }

    public void setNsuEfetResp(String nsuEfetResp) {
        this.nsuEfetResp = nsuEfetResp;
    }

    public String getLoteEfetResp() {
        return loteEfetResp;
    }

    public void setLoteEfetResp(String loteEfetResp) {
        this.loteEfetResp = loteEfetResp;
    }

    public String getDataHoraRecebimentoCentralEfetResp() {
        return dataHoraRecebimentoCentralEfetResp;
    }

    public void setDataHoraRecebimentoCentralEfetResp(String dataHoraRecebimentoCentralEfetResp) {
        this.dataHoraRecebimentoCentralEfetResp = dataHoraRecebimentoCentralEfetResp;
    }

    /**
     * Returns the internal reply list itself, so changes made through the returned list change
     * this object.
     */
    public ArrayList<PbmTrnVendaDet> getListaEfetivacaoResp() {
        return listaEfetivacaoResp;
    }

    /**
     * Replaces the reply list with the caller's own reference. A null argument leaves
     * getListaEfetivacaoResp returning null.
     */
    public void setListaEfetivacaoResp(ArrayList<PbmTrnVendaDet> listaEfetivacaoResp) {
        this.listaEfetivacaoResp = listaEfetivacaoResp;
    }

    public String getOperadoraConfResp() {
        return operadoraConfResp;
    }

    public void setOperadoraConfResp(String operadoraConfResp) {
        this.operadoraConfResp = operadoraConfResp;
    }

    public String getNsuConfResp() {
        return nsuConfResp;
    }

    public void setNsuConfResp(String nsuConfResp) {
        this.nsuConfResp = nsuConfResp;
    }

    public double getValorSubsidio() {
        return valorSubsidio;
    }

    public void setValorSubsidio(double valorSubsidio) {
        this.valorSubsidio = valorSubsidio;
    }

    public String getIndicContinuacaoEfetResp() {
        return indicContinuacaoEfetResp;
    }

    public void setIndicContinuacaoEfetResp(String indicContinuacaoEfetResp) {
        this.indicContinuacaoEfetResp = indicContinuacaoEfetResp;
    }

    public String getNumControleEstabelecimentoAnulResp() {
        return numControleEstabelecimentoAnulResp;
    }

    public void setNumControleEstabelecimentoAnulResp(String numControleEstabelecimentoAnulResp) {
        this.numControleEstabelecimentoAnulResp = numControleEstabelecimentoAnulResp;
    }

    public String getOperadoraAnulResp() {
        return operadoraAnulResp;
    }

    public void setOperadoraAnulResp(String operadoraAnulResp) {
        this.operadoraAnulResp = operadoraAnulResp;
    }

    public String getNsuAnulResp() {
        return nsuAnulResp;
    }

    public void setNsuAnulResp(String nsuAnulResp) {
        this.nsuAnulResp = nsuAnulResp;
    }

    public String getCnpjEstabelecimentoAnulResp() {
        return cnpjEstabelecimentoAnulResp;
    }

    public void setCnpjEstabelecimentoAnulResp(String cnpjEstabelecimentoAnulResp) {
        this.cnpjEstabelecimentoAnulResp = cnpjEstabelecimentoAnulResp;
    }

    public String getCodTerminalAnulResp() {
        return codTerminalAnulResp;
    }

    public void setCodTerminalAnulResp(String codTerminalAnulResp) {
        this.codTerminalAnulResp = codTerminalAnulResp;
    }

    public String getDataHoraRecebimentoCentralAnulResp() {
        return dataHoraRecebimentoCentralAnulResp;
    }

    public void setDataHoraRecebimentoCentralAnulResp(String dataHoraRecebimentoCentralAnulResp) {
        this.dataHoraRecebimentoCentralAnulResp = dataHoraRecebimentoCentralAnulResp;
    }

    public String getInstAtendenteAnulResp() {
        return instAtendenteAnulResp;
    }

    public void setInstAtendenteAnulResp(String instAtendenteAnulResp) {
        this.instAtendenteAnulResp = instAtendenteAnulResp;
    }

    public int getStatusMensagemAnulResp() {
        return statusMensagemAnulResp;
    }

    public void setStatusMensagemAnulResp(int statusMensagemAnulResp) {
        this.statusMensagemAnulResp = statusMensagemAnulResp;
    }

    public String getOperadoraEfetResp() {
        return operadoraEfetResp;
    }

    public void setOperadoraEfetResp(String operadoraEfetResp) {
        this.operadoraEfetResp = operadoraEfetResp;
    }

    public String getCodTerminalEfetResp() {
        return codTerminalEfetResp;
    }

    public void setCodTerminalEfetResp(String codTerminalEfetResp) {
        this.codTerminalEfetResp = codTerminalEfetResp;
    }

    public String getCnpjEstabelecimentoEfetResp() {
        return cnpjEstabelecimentoEfetResp;
    }

    public void setCnpjEstabelecimentoEfetResp(String cnpjEstabelecimentoEfetResp) {
        this.cnpjEstabelecimentoEfetResp = cnpjEstabelecimentoEfetResp;
    }

   
}
