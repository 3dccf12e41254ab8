/*
 * Holds one SNGPC submission as mutable state behind getters and setters. SngpcArqXml reads
 * cnpjEmissor, cpfTransmissor, dataInicio, dataFim, the four movement lists and sngpcInventario to
 * build its XML text. The remaining fields hold that text, the hashes, the status flags, the
 * return messages, and transmission and exclusion details. The constructor leaves the lists and
 * the inventory null, so they must be set before either XML method runs.
 */
package Sngpc;

import Usuario.Usuario_2;

import java.util.ArrayList;

public class SngpcCabecalho {

    private int id, id_empresa;
    /**
     * Status, flag and date values are all held as strings in whatever format the caller sets, and
     * SngpcArqXml writes the dates exactly as stored.
     */
    private String tipo_arq, cnpjEmissor, cpfTransmissor, dataInicio, dataFim, xml, hash, hash_retorno,
            status, validado, aceito, finalizado, data_validacao, tipo;
    private int id_transmissor;
    private String datahora_transmissao;
    private int id_usuarioExcluiu;
    private String datahora_exclusao;
    private String retorno, retorno_inconsistencia;
    private int codigo_inventario;
    /**
     * Starts as a fresh Usuario_2, so getTransmissor returns non-null unless a caller sets it to
     * null.
     */
    private Usuario_2 transmissor = new Usuario_2();
    private ArrayList<SngpcEntradaMedicamento> listaSngpcEntrada;
    private ArrayList<SngpcMedicamentoVendaCossumidor> listaSngpcVenda;
    private ArrayList<SngpcSaidaMedicamentoPerda> listaSngpcPerda;
    private ArrayList<SngpcTransferenciaMedicamento> listaSngpcTransferencia;
    private SngpcInventarioMedicamento sngpcInventario;

    /**
     * Fields not named here keep Java defaults: null for the remaining strings, the four lists and
     * sngpcInventario, and 0 for id_empresa and codigo_inventario. Passing a new header straight
     * to SngpcArqXml.gerarMovimentacao therefore throws NullPointerException at the first list's
     * isEmpty call.
     */
    public SngpcCabecalho() {
        this.id = 0;
        this.transmissor = new Usuario_2();
        this.cnpjEmissor = null;
        this.cpfTransmissor = null;
        this.dataInicio = null;
        this.dataFim = null;
        this.xml = null;
        this.hash = null;
        this.status = null;
        this.tipo = null;
        this.id_transmissor = 0;
        this.datahora_exclusao = null;
        this.id_usuarioExcluiu = 0;
        this.retorno = null;
        this.datahora_exclusao = null;
        this.finalizado = null;
    }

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

    public String getTipo_arq() {
        return tipo_arq;
    }

    public void setTipo_arq(String tipo_arq) {
        this.tipo_arq = tipo_arq;
    }

    public String getCnpjEmissor() {
        return cnpjEmissor;
    }

    public void setCnpjEmissor(String cnpjEmissor) {
        this.cnpjEmissor = cnpjEmissor;
    }

    public String getCpfTransmissor() {
        return cpfTransmissor;
    }

    public void setCpfTransmissor(String cpfTransmissor) {
        this.cpfTransmissor = cpfTransmissor;
    }

    /**
     * dataInicio feeds both the dataInicio element of the movement message and the single data
     * element of the inventory message.
     */
    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    /**
     * Within SngpcArqXml, only the movement message writes this value; the inventory message
     * ignores it.
     */
    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash_retorno() {
        return hash_retorno;
    }

    public void setHash_retorno(String hash_retorno) {
        this.hash_retorno = hash_retorno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValidado() {
        return validado;
    }

    public void setValidado(String validado) {
        this.validado = validado;
    }

    public String getAceito() {
        return aceito;
    }

    public void setAceito(String aceito) {
        this.aceito = aceito;
    }

    public String getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(String finalizado) {
        this.finalizado = finalizado;
    }

    public String getData_validacao() {
        return data_validacao;
    }

    public void setData_validacao(String data_validacao) {
        this.data_validacao = data_validacao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getId_transmissor() {
        return id_transmissor;
    }

    public void setId_transmissor(int id_transmissor) {
        this.id_transmissor = id_transmissor;
    }

    public String getDatahora_transmissao() {
        return datahora_transmissao;
    }

    public void setDatahora_transmissao(String datahora_transmissao) {
        this.datahora_transmissao = datahora_transmissao;
    }

    public int getId_usuarioExcluiu() {
        return id_usuarioExcluiu;
    }

    public void setId_usuarioExcluiu(int id_usuarioExcluiu) {
        this.id_usuarioExcluiu = id_usuarioExcluiu;
    }

    public String getDatahora_exclusao() {
        return datahora_exclusao;
    }

    public void setDatahora_exclusao(String datahora_exclusao) {
        this.datahora_exclusao = datahora_exclusao;
    }

    public String getRetorno() {
        return retorno;
    }

    public void setRetorno(String retorno) {
        this.retorno = retorno;
    }

    public String getRetorno_inconsistencia() {
        return retorno_inconsistencia;
    }

    public void setRetorno_inconsistencia(String retorno_inconsistencia) {
        this.retorno_inconsistencia = retorno_inconsistencia;
    }

    public int getCodigo_inventario() {
        return codigo_inventario;
    }

    public void setCodigo_inventario(int codigo_inventario) {
        this.codigo_inventario = codigo_inventario;
    }

    public Usuario_2 getTransmissor() {
        return transmissor;
    }

    public void setTransmissor(Usuario_2 transmissor) {
        this.transmissor = transmissor;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes what the XML
     * builders will emit. The same holds for the other list getters and setters, which store the
     * caller's reference.
     */
    public ArrayList<SngpcEntradaMedicamento> getListaSngpcEntrada() {
        return listaSngpcEntrada;
    }

    public void setListaSngpcEntrada(ArrayList<SngpcEntradaMedicamento> listaSngpcEntrada) {
        this.listaSngpcEntrada = listaSngpcEntrada;
    }

    public ArrayList<SngpcMedicamentoVendaCossumidor> getListaSngpcVenda() {
        return listaSngpcVenda;
    }

    public void setListaSngpcVenda(ArrayList<SngpcMedicamentoVendaCossumidor> listaSngpcVenda) {
        this.listaSngpcVenda = listaSngpcVenda;
    }

    public ArrayList<SngpcSaidaMedicamentoPerda> getListaSngpcPerda() {
        return listaSngpcPerda;
    }

    public void setListaSngpcPerda(ArrayList<SngpcSaidaMedicamentoPerda> listaSngpcPerda) {
        this.listaSngpcPerda = listaSngpcPerda;
    }

    public ArrayList<SngpcTransferenciaMedicamento> getListaSngpcTransferencia() {
        return listaSngpcTransferencia;
    }

    public void setListaSngpcTransferencia(ArrayList<SngpcTransferenciaMedicamento> listaSngpcTransferencia) {
        this.listaSngpcTransferencia = listaSngpcTransferencia;
    }

    /**
     * gerarInventario reads this object's item list directly, so it must be set before an
     * inventory message is built.
     */
    public SngpcInventarioMedicamento getSngpcInventario() {
        return sngpcInventario;
    }

    public void setSngpcInventario(SngpcInventarioMedicamento sngpcInventario) {
        this.sngpcInventario = sngpcInventario;
    }

}
