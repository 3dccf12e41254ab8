package Tef;

import java.io.File;

/**
 * Holds the fields of one card-payment exchange, split into request, configuration and response
 * groups. Each field starts as a "NNN-NNN" code string and every field is a String, except the
 * receipt copies and fileIntPosLc.
 */
public class TefObj {
    /**** Pacote de Solicitação	*****/
    private String comando = "000-000";
    private String identificacao = "001-000";
    private String documentoFiscal = "002-000";
    private String valorTotal = "003-000";
    private String moeda = "004-000";
    private String status = "009-000";
    private String redeAdquirente = "010-000";
    private String codigoOperadora= "010-001";
    private String codigoBandeira =  "010-003";
    private String codigoTransacao = "011-000";
    private String nsu = "012-000";
    private String codigoAutorizacaoTransacao = "013-000";
    private String end2EndId = "013-001";
    private String tipoParcelamento = "017-000";
    private String quantidadeParcela = "018-000";
    private String dataNoComprovante = "022-000";
    private String horaNoComprovante = "023-000";
    private String codigoDeControle = "027-000";
    /**
     * Shares "028-000" with numeroLinhasCupom. Anything that maps fields by their initial code
     * must not treat these codes as unique keys.
     */
    private String tamanhoViaUnica = "028-000";
    private String marcaDeCorte = "028-001";
    private String mensagemOperador = "030-000";
    private String bandeiraAdmCartao = "040-000";
    
    
    
    /**PACOTE DE CONFIGURAÇÃO */
    private String capacidadeDaAutomacao = "706-000";
    private String tamanhoCupomReduzido = "710-000";
    private String tamanhoViaCliente = "712-000";
    private String tamanhoViaEstabelecimento = "714-000";
    private String empresadeDaAutomacao = "716-000";
    private String dataHoraFiscal = "717-000";
    /**
     * Shares "729-000" with requerConfirmacao. The constructor clears only this one, so
     * requerConfirmacao keeps "729-000" until it is set.
     */
    private String StatusDaConfirmacao = "729-000";
    private String versaoDaInterface = "733-000";
    private String nomeDaAutomacao = "735-000";
    private String versaoDaAutomacao = "736-000";
    private String viasDeComprovantes = "737-000";
    private String registroDeCertificacao = "738-000";
    private String indiceRedeAdquirente = "739-000";
    
    
    /**
     * Grouped apart from the configuration block but cleared to "" by the constructor like the
     * request fields.
     */
    private String indetificadoDeMultiplosCartoes = "099-000";
    
    /** PACOTE DE RESPOSTA */
    private String nomeBandeira = "010-002";
    private String codigoBim = "010-004";
    private String codigoEmbosso = "010-005";
    /**
     * Same code as tamanhoViaUnica ("028-000"), but it is not cleared, so the two getters differ
     * on a new object: "" here versus "028-000".
     */
    private String numeroLinhasCupom = "028-000";
    private String nsuHost = "043-000";
    private String codigoResposta = "047-000";
    private String taxaServico = "050-000";
    private String codigoEstabelecimento = "150-000";
    private String numeroTrilha2 = "210-004";
    private String txid ="521-000";
    private String tipoDaTransacao = "730-000";
    private String tipoDeCartao = "731-000";
    
    /**
     * None of the fields from here to nomeProduto are cleared in the constructor. A fresh object
     * returns their code strings, such as "375-028" from getRetorno(), so callers cannot test
     * these fields for "" to tell "not received".
     */
    private String codigoOperacao = "375-000";
    private String mensagemOperacao = "375-001";
    private String estabelecimento = "375-016";
    private String loja = "375-019";
    private String retorno = "375-028";
    private String cnpjCredenciadora = "600-000";
    private String terminal = "718-000";
    private String requerConfirmacao = "729-000";
    private String numeroCartaoMascarado = "740-000";
    private String nomeProduto = "742-000";
    
    
    /**
     * Both receipt copies start as "" after construction, never null.
     */
    private String comprovante1Via;
    private String comprovante2Via;
    /**
     * Not set by the constructor, so it is null until setFileIntPosLc is called. Callers must
     * check for null before use.
     */
    private File fileIntPosLc;
    
    
    
    /**
     * Resets the request, configuration and a few response fields to "", so those getters never
     * return null on a new object. Fields not listed here keep their code strings.
     */
    public TefObj(){
       this.comando = "";
       this.identificacao = "";
       this.documentoFiscal = "";
       this.valorTotal = "";
       this.moeda = "";
       this.nsu = ""; 
       this.dataNoComprovante= ""; 
       this.horaNoComprovante= ""; 
       this.capacidadeDaAutomacao="";
       this.empresadeDaAutomacao="";
       this.dataHoraFiscal="";
       this.versaoDaInterface="";
       this.nomeDaAutomacao="";
       this.versaoDaAutomacao="";
       this.registroDeCertificacao="";
       this.redeAdquirente="";
       this.status="";
       this.codigoDeControle="";
       this.mensagemOperador="";
       this.tamanhoCupomReduzido="";
       this.tamanhoViaCliente="";
       this.tamanhoViaEstabelecimento="";
       this.viasDeComprovantes="";
       this.comprovante1Via = "";
       this.comprovante2Via = "";
       // This clears StatusDaConfirmacao only. requerConfirmacao, which has the same "729-000"
       // code, is not touched.
       this.StatusDaConfirmacao="";
       this.tamanhoViaUnica="";
       this.marcaDeCorte="";
       this.codigoBandeira="";
       this.codigoTransacao="";
       this.codigoOperadora="";
       this.codigoAutorizacaoTransacao="";
       this.quantidadeParcela="";
       this.indiceRedeAdquirente="";
       this.bandeiraAdmCartao="";
       this.tipoParcelamento="";
       this.indetificadoDeMultiplosCartoes="";
       this.txid="";
       this.end2EndId="";
       // nomeBandeira is the only response-group field reset here.
       this.nomeBandeira="";
       
    }

    /**
     * @return the StatusDaConfirmacao
     */
    public String getStatusDaConfirmacao() {
        return StatusDaConfirmacao;
    }

    /**
     * @param StatusDaConfirmacao the StatusDaConfirmacao to set
     */
    public void setStatusDaConfirmacao(String StatusDaConfirmacao) {
        this.StatusDaConfirmacao = StatusDaConfirmacao;
    }

    /**
     * @return the tamanhoViaUnica
     */
    public String getTamanhoViaUnica() {
        return tamanhoViaUnica;
    }

    /**
     * @param tamanhoViaUnica the tamanhoViaUnica to set
     */
    public void setTamanhoViaUnica(String tamanhoViaUnica) {
        this.tamanhoViaUnica = tamanhoViaUnica;
    }

    /**
     * @return the dataNoComprovante
     */
    public String getDataNoComprovante() {
        return dataNoComprovante;
    }

    /**
     * @param dataNoComprovante the dataNoComprovante to set
     */
    public void setDataNoComprovante(String dataNoComprovante) {
        this.dataNoComprovante = dataNoComprovante;
    }

    /**
     * @return the horaNoComprovante
     */
    public String getHoraNoComprovante() {
        return horaNoComprovante;
    }

    /**
     * @param horaNoComprovante the horaNoComprovante to set
     */
    public void setHoraNoComprovante(String horaNoComprovante) {
        this.horaNoComprovante = horaNoComprovante;
    }

    /**
     * @return the nsu
     */
    public String getNsu() {
        return nsu;
    }

    /**
     * @param nsu the nsu to set
     */
    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    /**
     * @return the tamanhoViaCliente
     */
    public String getTamanhoViaCliente() {
        return tamanhoViaCliente;
    }

    /**
     * @param tamanhoViaCliente the tamanhoViaCliente to set
     */
    public void setTamanhoViaCliente(String tamanhoViaCliente) {
        this.tamanhoViaCliente = tamanhoViaCliente;
    }

    /**
     * @return the tamanhoViaEstabelecimento
     */
    public String getTamanhoViaEstabelecimento() {
        return tamanhoViaEstabelecimento;
    }

    /**
     * @param tamanhoViaEstabelecimento the tamanhoViaEstabelecimento to set
     */
    public void setTamanhoViaEstabelecimento(String tamanhoViaEstabelecimento) {
        this.tamanhoViaEstabelecimento = tamanhoViaEstabelecimento;
    }

    /**
     * @return the tamanhoCupomReduzido
     */
    public String getTamanhoCupomReduzido() {
        return tamanhoCupomReduzido;
    }

    /**
     * @param tamanhoCupomReduzido the tamanhoCupomReduzido to set
     */
    public void setTamanhoCupomReduzido(String tamanhoCupomReduzido) {
        this.tamanhoCupomReduzido = tamanhoCupomReduzido;
    }

    /**
     * @return the viasDeComprovantes
     */
    public String getViasDeComprovantes() {
        return viasDeComprovantes;
    }

    /**
     * @param viasDeComprovantes the viasDeComprovantes to set
     */
    public void setViasDeComprovantes(String viasDeComprovantes) {
        this.viasDeComprovantes = viasDeComprovantes;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the mensagemOperador
     */
    public String getMensagemOperador() {
        return mensagemOperador;
    }

    /**
     * @param mensagemOperador the mensagemOperador to set
     */
    public void setMensagemOperador(String mensagemOperador) {
        this.mensagemOperador = mensagemOperador;
    }

    /**
     * @return the codigoDeControle
     */
    public String getCodigoDeControle() {
        return codigoDeControle;
    }

    /**
     * @param codigoDeControle the codigoDeControle to set
     */
    public void setCodigoDeControle(String codigoDeControle) {
        this.codigoDeControle = codigoDeControle;
    }

    /**
     * @return the redeAdquirente
     */
    public String getRedeAdquirente() {
        return redeAdquirente;
    }

    /**
     * @param redeAdquirente the redeAdquirente to set
     */
    public void setRedeAdquirente(String redeAdquirente) {
        this.redeAdquirente = redeAdquirente;
    }

    /**
     * @return the comando
     */
    public String getComando() {
        return comando;
    }

    /**
     * @param comando the comando to set
     */
    public void setComando(String comando) {
        this.comando = comando;
    }

    /**
     * @return the identificacao
     */
    public String getIdentificacao() {
        return identificacao;
    }

    /**
     * @param identificacao the identificacao to set
     */
    public void setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
    }

    /**
     * @return the documentoFiscal
     */
    public String getDocumentoFiscal() {
        return documentoFiscal;
    }

    /**
     * @param documentoFiscal the documentoFiscal to set
     */
    public void setDocumentoFiscal(String documentoFiscal) {
        this.documentoFiscal = documentoFiscal;
    }

    /**
     * @return the valorTotal
     */
    public String getValorTotal() {
        return valorTotal;
    }

    /**
     * @param valorTotal the valorTotal to set
     */
    public void setValorTotal(String valorTotal) {
        this.valorTotal = valorTotal;
    }

    /**
     * @return the moeda
     */
    public String getMoeda() {
        return moeda;
    }

    /**
     * @param moeda the moeda to set
     */
    public void setMoeda(String moeda) {
        this.moeda = moeda;
    }

    /**
     * @return the capacidadeDaAutomacao
     */
    public String getCapacidadeDaAutomacao() {
        return capacidadeDaAutomacao;
    }

    /**
     * @param capacidadeDaAutomacao the capacidadeDaAutomacao to set
     */
    public void setCapacidadeDaAutomacao(String capacidadeDaAutomacao) {
        this.capacidadeDaAutomacao = capacidadeDaAutomacao;
    }

    /**
     * @return the empresadeDaAutomacao
     */
    public String getEmpresadeDaAutomacao() {
        return empresadeDaAutomacao;
    }

    /**
     * @param empresadeDaAutomacao the empresadeDaAutomacao to set
     */
    public void setEmpresadeDaAutomacao(String empresadeDaAutomacao) {
        this.empresadeDaAutomacao = empresadeDaAutomacao;
    }

    /**
     * @return the dataHoraFiscal
     */
    public String getDataHoraFiscal() {
        return dataHoraFiscal;
    }

    /**
     * @param dataHoraFiscal the dataHoraFiscal to set
     */
    public void setDataHoraFiscal(String dataHoraFiscal) {
        this.dataHoraFiscal = dataHoraFiscal;
    }

    /**
     * @return the versaoDaInterface
     */
    public String getVersaoDaInterface() {
        return versaoDaInterface;
    }

    /**
     * @param versaoDaInterface the versaoDaInterface to set
     */
    public void setVersaoDaInterface(String versaoDaInterface) {
        this.versaoDaInterface = versaoDaInterface;
    }

    /**
     * @return the nomeDaAutomacao
     */
    public String getNomeDaAutomacao() {
        return nomeDaAutomacao;
    }

    /**
     * @param nomeDaAutomacao the nomeDaAutomacao to set
     */
    public void setNomeDaAutomacao(String nomeDaAutomacao) {
        this.nomeDaAutomacao = nomeDaAutomacao;
    }

    /**
     * @return the versaoDaAutomacao
     */
    public String getVersaoDaAutomacao() {
        return versaoDaAutomacao;
    }

    /**
     * @param versaoDaAutomacao the versaoDaAutomacao to set
     */
    public void setVersaoDaAutomacao(String versaoDaAutomacao) {
        this.versaoDaAutomacao = versaoDaAutomacao;
    }

    /**
     * @return the registroDeCertificacao
     */
    public String getRegistroDeCertificacao() {
        return registroDeCertificacao;
    }

    /**
     * @param registroDeCertificacao the registroDeCertificacao to set
     */
    public void setRegistroDeCertificacao(String registroDeCertificacao) {
        this.registroDeCertificacao = registroDeCertificacao;
    }

    /**
     * @return the comprovante1Via
     */
    public String getComprovante1Via() {
        return comprovante1Via;
    }

    /**
     * @param comprovante1Via the comprovante1Via to set
     */
    public void setComprovante1Via(String comprovante1Via) {
        this.comprovante1Via = comprovante1Via;
    }

    /**
     * @return the comprovante2Via
     */
    public String getComprovante2Via() {
        return comprovante2Via;
    }

    /**
     * @param comprovante2Via the comprovante2Via to set
     */
    public void setComprovante2Via(String comprovante2Via) {
        this.comprovante2Via = comprovante2Via;
    }

    /**
     * @return the marcaDeCorte
     */
    public String getMarcaDeCorte() {
        return marcaDeCorte;
    }

    /**
     * @param marcaDeCorte the marcaDeCorte to set
     */
    public void setMarcaDeCorte(String marcaDeCorte) {
        this.marcaDeCorte = marcaDeCorte;
    }

    /**
     * @return the codigoBandeira
     */
    public String getCodigoBandeira() {
        return codigoBandeira;
    }

    /**
     * @param codigoBandeira the codigoBandeira to set
     */
    public void setCodigoBandeira(String codigoBandeira) {
        this.codigoBandeira = codigoBandeira;
    }

    /**
     * @return the codigoTransacao
     */
    public String getCodigoTransacao() {
        return codigoTransacao;
    }

    /**
     * @param codigoTransacao the codigoTransacao to set
     */
    public void setCodigoTransacao(String codigoTransacao) {
        this.codigoTransacao = codigoTransacao;
    }

    /**
     * @return the codigoAutorizacaoTransacao
     */
    public String getCodigoAutorizacaoTransacao() {
        return codigoAutorizacaoTransacao;
    }

    /**
     * @param codigoAutorizacaoTransacao the codigoAutorizacaoTransacao to set
     */
    public void setCodigoAutorizacaoTransacao(String codigoAutorizacaoTransacao) {
        this.codigoAutorizacaoTransacao = codigoAutorizacaoTransacao;
    }

    /**
     * @return the codigoOperadora
     */
    public String getCodigoOperadora() {
        return codigoOperadora;
    }

    /**
     * @param codigoOperadora the codigoOperadora to set
     */
    public void setCodigoOperadora(String codigoOperadora) {
        this.codigoOperadora = codigoOperadora;
    }

    /**
     * @return the quantidadeParcela
     */
    public String getQuantidadeParcela() {
        return quantidadeParcela;
    }

    /**
     * @param quantidadeParcela the quantidadeParcela to set
     */
    public void setQuantidadeParcela(String quantidadeParcela) {
        this.quantidadeParcela = quantidadeParcela;
    }

    /**
     * @return the indiceRedeAdquirente
     */
    public String getIndiceRedeAdquirente() {
        return indiceRedeAdquirente;
    }

    /**
     * @param indiceRedeAdquirente the indiceRedeAdquirente to set
     */
    public void setIndiceRedeAdquirente(String indiceRedeAdquirente) {
        this.indiceRedeAdquirente = indiceRedeAdquirente;
    }

    /**
     * @return the fileIntPosLc
     */
    public File getFileIntPosLc() {
        return fileIntPosLc;
    }

    /**
     * @param fileIntPosLc the fileIntPosLc to set
     */
    public void setFileIntPosLc(File fileIntPosLc) {
        this.fileIntPosLc = fileIntPosLc;
    }

    /**
     * @return the bandeiraAdmCartao
     */
    public String getBandeiraAdmCartao() {
        return bandeiraAdmCartao;
    }

    /**
     * @param bandeiraAdmCartao the bandeiraAdmCartao to set
     */
    public void setBandeiraAdmCartao(String bandeiraAdmCartao) {
        this.bandeiraAdmCartao = bandeiraAdmCartao;
    }

    /**
     * @return the tipoParcelamento
     */
    public String getTipoParcelamento() {
        return tipoParcelamento;
    }

    /**
     * @param tipoParcelamento the tipoParcelamento to set
     */
    public void setTipoParcelamento(String tipoParcelamento) {
        this.tipoParcelamento = tipoParcelamento;
    }

    /**
     * @return the indetificadoDeMultiplosCartoes
     */
    public String getIndetificadoDeMultiplosCartoes() {
        return indetificadoDeMultiplosCartoes;
    }

    /**
     * @param indetificadoDeMultiplosCartoes the indetificadoDeMultiplosCartoes to set
     */
    public void setIndetificadoDeMultiplosCartoes(String indetificadoDeMultiplosCartoes) {
        this.indetificadoDeMultiplosCartoes = indetificadoDeMultiplosCartoes;
    }

    /**
     * @return the nomeBandeira
     */
    public String getNomeBandeira() {
        return nomeBandeira;
    }

    /**
     * @param nomeBandeira the nomeBandeira to set
     */
    public void setNomeBandeira(String nomeBandeira) {
        this.nomeBandeira = nomeBandeira;
    }

    /**
     * @return the codigoBim
     */
    public String getCodigoBim() {
        return codigoBim;
    }

    /**
     * @param codigoBim the codigoBim to set
     */
    public void setCodigoBim(String codigoBim) {
        this.codigoBim = codigoBim;
    }

    /**
     * @return the codigoEmbosso
     */
    public String getCodigoEmbosso() {
        return codigoEmbosso;
    }

    /**
     * @param codigoEmbosso the codigoEmbosso to set
     */
    public void setCodigoEmbosso(String codigoEmbosso) {
        this.codigoEmbosso = codigoEmbosso;
    }

    /**
     * @return the numeroLinhasCupom
     */
    public String getNumeroLinhasCupom() {
        return numeroLinhasCupom;
    }

    /**
     * @param numeroLinhasCupom the numeroLinhasCupom to set
     */
    public void setNumeroLinhasCupom(String numeroLinhasCupom) {
        this.numeroLinhasCupom = numeroLinhasCupom;
    }

    /**
     * @return the nsuHost
     */
    public String getNsuHost() {
        return nsuHost;
    }

    /**
     * @param nsuHost the nsuHost to set
     */
    public void setNsuHost(String nsuHost) {
        this.nsuHost = nsuHost;
    }

    /**
     * @return the codigoResposta
     */
    public String getCodigoResposta() {
        return codigoResposta;
    }

    /**
     * @param codigoResposta the codigoResposta to set
     */
    public void setCodigoResposta(String codigoResposta) {
        this.codigoResposta = codigoResposta;
    }

    /**
     * @return the taxaServico
     */
    public String getTaxaServico() {
        return taxaServico;
    }

    /**
     * @param taxaServico the taxaServico to set
     */
    public void setTaxaServico(String taxaServico) {
        this.taxaServico = taxaServico;
    }

    /**
     * @return the codigoEstabelecimento
     */
    public String getCodigoEstabelecimento() {
        return codigoEstabelecimento;
    }

    /**
     * @param codigoEstabelecimento the codigoEstabelecimento to set
     */
    public void setCodigoEstabelecimento(String codigoEstabelecimento) {
        this.codigoEstabelecimento = codigoEstabelecimento;
    }

    /**
     * @return the numeroTrilha2
     */
    public String getNumeroTrilha2() {
        return numeroTrilha2;
    }

    /**
     * @param numeroTrilha2 the numeroTrilha2 to set
     */
    public void setNumeroTrilha2(String numeroTrilha2) {
        this.numeroTrilha2 = numeroTrilha2;
    }

    /**
     * @return the codigoOperacao
     */
    public String getCodigoOperacao() {
        return codigoOperacao;
    }

    /**
     * @param codigoOperacao the codigoOperacao to set
     */
    public void setCodigoOperacao(String codigoOperacao) {
        this.codigoOperacao = codigoOperacao;
    }

    /**
     * @return the mensagemOperacao
     */
    public String getMensagemOperacao() {
        return mensagemOperacao;
    }

    /**
     * @param mensagemOperacao the mensagemOperacao to set
     */
    public void setMensagemOperacao(String mensagemOperacao) {
        this.mensagemOperacao = mensagemOperacao;
    }

    /**
     * @return the estabelecimento
     */
    public String getEstabelecimento() {
        return estabelecimento;
    }

    /**
     * @param estabelecimento the estabelecimento to set
     */
    public void setEstabelecimento(String estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    /**
     * @return the loja
     */
    public String getLoja() {
        return loja;
    }

    /**
     * @param loja the loja to set
     */
    public void setLoja(String loja) {
        this.loja = loja;
    }

    /**
     * @return the retorno
     */
    public String getRetorno() {
        return retorno;
    }

    /**
     * @param retorno the retorno to set
     */
    public void setRetorno(String retorno) {
        this.retorno = retorno;
    }

    /**
     * @return the cnpjCredenciadora
     */
    public String getCnpjCredenciadora() {
        return cnpjCredenciadora;
    }

    /**
     * @param cnpjCredenciadora the cnpjCredenciadora to set
     */
    public void setCnpjCredenciadora(String cnpjCredenciadora) {
        this.cnpjCredenciadora = cnpjCredenciadora;
    }

    /**
     * @return the terminal
     */
    public String getTerminal() {
        return terminal;
    }

    /**
     * @param terminal the terminal to set
     */
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    /**
     * @return the requerConfirmacao
     */
    public String getRequerConfirmacao() {
        return requerConfirmacao;
    }

    /**
     * @param requerConfirmacao the requerConfirmacao to set
     */
    public void setRequerConfirmacao(String requerConfirmacao) {
        this.requerConfirmacao = requerConfirmacao;
    }

    /**
     * @return the numeroCartaoMascarado
     */
    public String getNumeroCartaoMascarado() {
        return numeroCartaoMascarado;
    }

    /**
     * @param numeroCartaoMascarado the numeroCartaoMascarado to set
     */
    public void setNumeroCartaoMascarado(String numeroCartaoMascarado) {
        this.numeroCartaoMascarado = numeroCartaoMascarado;
    }

    /**
     * @return the nomeProduto
     */
    public String getNomeProduto() {
        return nomeProduto;
    }

    /**
     * @param nomeProduto the nomeProduto to set
     */
    public void setNomeProduto(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }

    /**
     * @return the tipoDeCartao
     */
    public String getTipoDeCartao() {
        return tipoDeCartao;
    }

    /**
     * @param tipoDeCartao the tipoDeCartao to set
     */
    public void setTipoDeCartao(String tipoDeCartao) {
        this.tipoDeCartao = tipoDeCartao;
    }

    /**
     * @return the txid
     */
    public String getTxid() {
        return txid;
    }

    /**
     * @param txid the txid to set
     */
    public void setTxid(String txid) {
        this.txid = txid;
    }

    /**
     * @return the end2EndId
     */
    public String getEnd2EndId() {
        return end2EndId;
    }

    /**
     * @param end2EndId the end2EndId to set
     */
    public void setEnd2EndId(String end2EndId) {
        this.end2EndId = end2EndId;
    }

    /**
     * @return the tipoDaTransacao
     */
    public String getTipoDaTransacao() {
        return tipoDaTransacao;
    }

    /**
     * @param tipoDaTransacao the tipoDaTransacao to set
     */
    public void setTipoDaTransacao(String tipoDaTransacao) {
        this.tipoDaTransacao = tipoDaTransacao;
    }
    
    
    
}
