/*
 * Turns a populated SngpcCabecalho into the text of one of two SNGPC XML messages, a movement
 * message or an inventory message. gerarMovimentacao writes the header, then calls the four
 * movement builders in the fixed order entries, consumer sales, transfers, losses. Each builder
 * returns its own StringBuilder, which the caller appends; the nested builders for items and
 * people work the same way. gerarInventario follows the same header pattern but sends only
 * inventory items through medicamentoEntradaInv. No state is kept between calls, and every value
 * is read from the header object graph at call time.
 */
package Sngpc;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.util.ArrayList;

/**
 * Builds the SNGPC XML messages as plain strings by appending tags in a fixed order. Free-text
 * person fields are XML-escaped; every other value is written exactly as its getter returns it.
 */
public class SngpcArqXml extends GenericDAO {

    /**
     * Header values go in as stored, so any formatting of CNPJ, CPF or dates must be done before
     * this call. All four movement lists must be non-null, because each builder calls isEmpty on
     * its list and a null list throws NullPointerException. An empty list contributes nothing. The
     * insumos element is always written empty.
     */
    public String gerarMovimentacao(SngpcCabecalho cabecalho) throws Exception {
        StringBuilder xml = new StringBuilder();

        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.append("<mensagemLORLANEX xmlns=\"urn:lorlanex-schema\">\n");
        xml.append("<cabecalho>\n");
        xml.append("<cnpjEmissor>").append(cabecalho.getCnpjEmissor()).append("</cnpjEmissor>\n");
        xml.append("<cpfTransmissor>").append(cabecalho.getCpfTransmissor()).append("</cpfTransmissor>\n");
        xml.append("<dataInicio>").append(cabecalho.getDataInicio()).append("</dataInicio>\n");
        xml.append("<dataFim>").append(cabecalho.getDataFim()).append("</dataFim>\n");
        xml.append("</cabecalho>\n");
        xml.append("<corpo>\n");
        xml.append("<medicamentos>\n");
        // The order of these four appends fixes the order of the sections inside medicamentos;
        // moving one changes the document that is produced.
        xml.append(entradaMedicamento(cabecalho.getListaSngpcEntrada()));
        xml.append(saidaMedicamentoVendaAoConsumidor(cabecalho.getListaSngpcVenda()));
        xml.append(transferenciaMedicamento(cabecalho.getListaSngpcTransferencia()));
        xml.append(SaidaMedicamentoPerda(cabecalho.getListaSngpcPerda()));
        xml.append("</medicamentos>\n");
        xml.append("<insumos>\n");
        xml.append("</insumos>\n");
        xml.append("</corpo>\n");
        xml.append("</mensagemLORLANEX>\n");

        return xml.toString();
    }

    /**
     * Emits one entradaMedicamentos block per invoice: the invoice data first, then the items and
     * receipt date from medicamentoEntrada. An empty list yields an empty builder.
     */
    private StringBuilder entradaMedicamento(ArrayList<SngpcEntradaMedicamento> listaN) throws Exception {
        StringBuilder xml = new StringBuilder();

        if (!listaN.isEmpty()) {
            for (SngpcEntradaMedicamento e : listaN) {
                xml.append("<entradaMedicamentos>\n");
                xml.append("<notaFiscalEntradaMedicamento>\n");
                xml.append("<numeroNotaFiscal>").append(e.getNumeroNotaFiscal()).append("</numeroNotaFiscal>");
                // The operation type is fixed at 1 for every entry, whereas transfers take theirs
                // from the record.
                xml.append("<tipoOperacaoNotaFiscal>").append("1").append("</tipoOperacaoNotaFiscal>");
                xml.append("<dataNotaFiscal>").append(e.getDataNotaFiscal()).append("</dataNotaFiscal>");
                // Both CNPJs here go through Funcoes.removeMascaras, unlike the header
                // cnpjEmissor, which is written as stored.
                xml.append("<cnpjOrigem>").append(Funcoes.removeMascaras(e.getCnpjOrigem())).append("</cnpjOrigem>");
                xml.append("<cnpjDestino>").append(Funcoes.removeMascaras(e.getCnpjDestino())).append("</cnpjDestino>");
                xml.append("</notaFiscalEntradaMedicamento>\n");
                xml.append(medicamentoEntrada(e.getListaMedicamentoEntrada(), e));
                xml.append("</entradaMedicamentos>\n");
            }
        }

        return xml;
    }

    /**
     * The invoice record e is passed in only for its receipt date. That date is written once,
     * after all item elements, not per item. With an empty item list the block still gets the date
     * element and nothing else.
     */
    private StringBuilder medicamentoEntrada(ArrayList<SngpcMedicamentoEntrada> listaM, SngpcEntradaMedicamento e) throws Exception {
        StringBuilder xml = new StringBuilder();
        for (SngpcMedicamentoEntrada m : listaM) {
            xml.append("<medicamentoEntrada>\n");
            // Therapeutic class and unit are mapped through SngpcFuncoes before writing, the
            // registration number goes through Funcoes.removeMascaras, and the lot number is
            // written raw.
            xml.append("<classeTerapeutica>").append(SngpcFuncoes.getClasseTerapeutica(m.getClasseTerapeutica())).append("</classeTerapeutica>");
            xml.append("<registroMSMedicamento>").append(Funcoes.removeMascaras(m.getRegistroMSMedicamento())).append("</registroMSMedicamento>");
            xml.append("<numeroLoteMedicamento>").append(m.getNumeroLoteMedicamento()).append("</numeroLoteMedicamento>");
            // If the getter returns a floating value, the int cast drops the fraction toward zero,
            // so 2.9 is written as 2 and -0.5 as 0.
            xml.append("<quantidadeMedicamento>").append((int)m.getQuantidadeMedicamento()).append("</quantidadeMedicamento>");
            xml.append("<unidadeMedidaMedicamento>").append(SngpcFuncoes.getUnidadeMedida(m.getUnidadeMedidaMedicamento())).append("</unidadeMedidaMedicamento>");
            xml.append("</medicamentoEntrada>\n");
        }
        xml.append("<dataRecebimentoMedicamento>").append(e.getDataRecebimentoMedicamento()).append("</dataRecebimentoMedicamento>");
        return xml;
    }

    /**
     * Used only by gerarInventario. Each inventory item gets its own entradaMedicamentos wrapper
     * holding one medicamentoEntrada, with no invoice data and no receipt date. In the movement
     * path, by contrast, one wrapper holds all items of an invoice. Field order and the int
     * truncation of quantity match medicamentoEntrada.
     */
    private StringBuilder medicamentoEntradaInv(ArrayList<SngpcMedicamentoInventario> listaM) throws Exception {
        StringBuilder xml = new StringBuilder();
        for (SngpcMedicamentoInventario m : listaM) {
            xml.append("<entradaMedicamentos>\n");
            xml.append("<medicamentoEntrada>\n");
            xml.append("<classeTerapeutica>").append(SngpcFuncoes.getClasseTerapeutica(m.getClasseTerapeutica())).append("</classeTerapeutica>");
            xml.append("<registroMSMedicamento>").append(Funcoes.removeMascaras(m.getRegistroMSMedicamento())).append("</registroMSMedicamento>");
            xml.append("<numeroLoteMedicamento>").append(m.getNumeroLoteMedicamento()).append("</numeroLoteMedicamento>");
            xml.append("<quantidadeMedicamento>").append((int)m.getQuantidadeMedicamento()).append("</quantidadeMedicamento>");
            xml.append("<unidadeMedidaMedicamento>").append(SngpcFuncoes.getUnidadeMedida(m.getUnidadeMedidaMedicamento())).append("</unidadeMedidaMedicamento>");
            xml.append("</medicamentoEntrada>\n");
            xml.append("</entradaMedicamentos>\n");
        }
        return xml;
    }

    /**
     * Builds one saidaMedicamentoVendaAoConsumidor block per sale. The element order is
     * prescription type, notification number, prescription date, prescriber, use, optional buyer,
     * optional patient, sold items and finally sale date.
     */
    private StringBuilder saidaMedicamentoVendaAoConsumidor(ArrayList<SngpcMedicamentoVendaCossumidor> listaVD) {
        StringBuilder xml = new StringBuilder();

        if (!listaVD.isEmpty()) {
            for (SngpcMedicamentoVendaCossumidor v : listaVD) {
                xml.append("<saidaMedicamentoVendaAoConsumidor>\n");
                xml.append("<tipoReceituarioMedicamento>").append(SngpcFuncoes.getTipoReceituarioMedicamento(v.getTipoReceituarioMedicamento())).append("</tipoReceituarioMedicamento>");
                xml.append("<numeroNotificacaoMedicamento>").append(v.getNumeroNotificacaoMedicamento()).append("</numeroNotificacaoMedicamento>");
                xml.append("<dataPrescricaoMedicamento>").append(v.getDataPrescricaoMedicamento()).append("</dataPrescricaoMedicamento>");
                // The prescriber fields built by prescritorMedicamento are inlined, so they appear
                // as children of this element.
                xml.append("<prescritorMedicamento>").append(prescritorMedicamento(v.getSngpcPrescritorMedicamento())).append("</prescritorMedicamento>");
                xml.append("<usoMedicamento>").append(SngpcFuncoes.getUsoMedicamento(v.getUsoMedicamento())).append("</usoMedicamento>");
                // An id of 0 marks an absent buyer, and the whole element is then left out. The
                // buyer object itself must be non-null, or getId throws NullPointerException. The
                // patient check below follows the same rule.
                if (v.getSngpcCompradorMedicamento().getId() != 0) {
                    xml.append("<compradorMedicamento>").append(compradorMedicamento(v.getSngpcCompradorMedicamento())).append("</compradorMedicamento>");
                }
                if (v.getSngpcPacienteMedicamento().getId() != 0) {
                    xml.append("<pacienteMedicamento>").append(pacienteMedicamento(v.getSngpcPacienteMedicamento())).append("</pacienteMedicamento>");
                }
                xml.append(medicamentoVenda(v.getListaSngpcMedicamentoVenda()));
                xml.append("<dataVendaMedicamento>").append(v.getDataVendaMedicamento()).append("</dataVendaMedicamento>");
                xml.append("</saidaMedicamentoVendaAoConsumidor>\n");
            }
        }

        return xml;
    }

    /**
     * Builds one saidaMedicamentoTransferencia block per transfer: invoice data, then the item
     * list, then the transfer date. Unlike entries, the operation type comes from the record.
     */
    private StringBuilder transferenciaMedicamento(ArrayList<SngpcTransferenciaMedicamento> listaT) {
        StringBuilder xml = new StringBuilder();

        if (!listaT.isEmpty()) {
            for (SngpcTransferenciaMedicamento t : listaT) {
                xml.append("<saidaMedicamentoTransferencia>\n");
                xml.append("<notaFiscalTransferenciaMedicamento>\n");
                xml.append("<numeroNotaFiscal>").append(t.getNumeroNotaFiscal()).append("</numeroNotaFiscal>");
                xml.append("<tipoOperacaoNotaFiscal>").append(t.getTipoOperacaoNotaFiscal()).append("</tipoOperacaoNotaFiscal>");
                xml.append("<dataNotaFiscal>").append(t.getDataNotaFiscal()).append("</dataNotaFiscal>");
                xml.append("<cnpjOrigem>").append(Funcoes.removeMascaras(t.getCnpjOrigem())).append("</cnpjOrigem>");
                xml.append("<cnpjDestino>").append(Funcoes.removeMascaras(t.getCnpjDestino())).append("</cnpjDestino>");
                xml.append("</notaFiscalTransferenciaMedicamento>\n");
                xml.append(medicamentoTransferencia(t.getListaMedicamentoTransferencia()));
                xml.append("<dataTransferenciaMedicamento>").append(t.getDataTransferenciaMedicamento()).append("</dataTransferenciaMedicamento>");
                xml.append("</saidaMedicamentoTransferencia>\n");
            }
        }

        return xml;
    }

    /**
     * Transfer items carry no therapeutic class, and their elements are appended without line
     * breaks. Quantity is cast to int as in the other item builders.
     */
    private StringBuilder medicamentoTransferencia(ArrayList<SngpcMedicamentoTransferencia> listaMt) {
        StringBuilder xml = new StringBuilder();
        for (SngpcMedicamentoTransferencia tm : listaMt) {
            xml.append("<medicamentoTransferencia>");
            xml.append("<registroMSMedicamento>").append(Funcoes.removeMascaras(tm.getRegistroMSMedicamento())).append("</registroMSMedicamento>");
            xml.append("<numeroLoteMedicamento>").append(tm.getNumeroLoteMedicamento()).append("</numeroLoteMedicamento>");
            xml.append("<quantidadeMedicamento>").append((int)tm.getQuantidadeMedicamento()).append("</quantidadeMedicamento>");
            xml.append("<unidadeMedidaMedicamento>").append(SngpcFuncoes.getUnidadeMedida(tm.getUnidadeMedidaMedicamento())).append("</unidadeMedidaMedicamento>");
            xml.append("</medicamentoTransferencia>");
        }
        return xml;
    }

    /**
     * Each loss record holds exactly one item, so every saidaMedicamentoPerda wraps a single
     * medicamentoPerda. It is preceded by the mapped loss reason and followed by the loss date.
     */
    private StringBuilder SaidaMedicamentoPerda(ArrayList<SngpcSaidaMedicamentoPerda> lista) {
        StringBuilder xml = new StringBuilder();
        if (!lista.isEmpty()) {
            for (SngpcSaidaMedicamentoPerda s : lista) {
                xml.append("<saidaMedicamentoPerda>\n");
                xml.append("<motivoPerdaMedicamento>").append(SngpcFuncoes.getTipoMotivoPerda(s.getMotivoPerdaMedicamento())).append("</motivoPerdaMedicamento>");
                xml.append("<medicamentoPerda>\n");
                xml.append("<registroMSMedicamento>").append(Funcoes.removeMascaras(s.getRegistroMSMedicamento())).append("</registroMSMedicamento>");
                xml.append("<numeroLoteMedicamento>").append(s.getNumeroLoteMedicamento()).append("</numeroLoteMedicamento>");
                xml.append("<quantidadeMedicamento>").append((int)s.getQuantidadeMedicamento()).append("</quantidadeMedicamento>");
                xml.append("<unidadeMedidaMedicamento>").append(SngpcFuncoes.getUnidadeMedida(s.getUnidadeMedidaMedicamento())).append("</unidadeMedidaMedicamento>");
                xml.append("</medicamentoPerda>\n");
                xml.append("<dataPerdaMedicamento>").append(s.getDataPerdaMedicamento()).append("</dataPerdaMedicamento>");
                xml.append("</saidaMedicamentoPerda>\n");
            }
        }
        return xml;
    }

    /**
     * Only the name and the registration number go through escapeXml; the council and UF are
     * appended as their getters return them.
     */
    private StringBuilder prescritorMedicamento(SngpcPrescritorMedicamento p) {
        StringBuilder xml = new StringBuilder();
        xml.append("<nomePrescritor>").append(escapeXml(p.getNomePrescritor())).append("</nomePrescritor>");
        xml.append("<numeroRegistroProfissional>").append(escapeXml(p.getNumeroRegistroProfissional())).append("</numeroRegistroProfissional>");
        xml.append("<conselhoProfissional>").append(p.getConselhoProfissional()).append("</conselhoProfissional>");
        xml.append("<UFConselho>").append(p.getUFConselho()).append("</UFConselho>");
        return xml;
    }

    /**
     * Name, document number and issuing body are escaped, the document type is mapped by
     * SngpcFuncoes.getTipoDocumento, and the UF is appended as returned.
     */
    private StringBuilder compradorMedicamento(SngpcCompradorMedicamento c) {
        StringBuilder xml = new StringBuilder();
        xml.append("<nomeComprador>").append(escapeXml(c.getNomeComprador())).append("</nomeComprador>");
        xml.append("<tipoDocumento>").append(SngpcFuncoes.getTipoDocumento(c.getTipoDocumento())).append("</tipoDocumento>");
        xml.append("<numeroDocumento>").append(escapeXml(c.getNumeroDocumento())).append("</numeroDocumento>");
        xml.append("<orgaoExpedidor>").append(escapeXml(c.getOrgaoExpedidor())).append("</orgaoExpedidor>");
        xml.append("<UFEmissaoDocumento>").append(c.getUFEmissaoDocumento()).append("</UFEmissaoDocumento>");
        return xml;
    }

    /**
     * Name and cid are escaped, age is written raw, and age unit and sex are mapped through
     * SngpcFuncoes.
     */
    private StringBuilder pacienteMedicamento(SngpcPacienteMedicamento p) {
        StringBuilder xml = new StringBuilder();

        xml.append("<nome>").append(escapeXml(p.getNome())).append("</nome>");
        xml.append("<idade>").append(p.getIdade()).append("</idade>");
        xml.append("<unidadeIdade>").append(SngpcFuncoes.getUnidadeIdade(p.getUnidadeIdade())).append("</unidadeIdade>");
        xml.append("<sexo>").append(SngpcFuncoes.getSexo(p.getSexo())).append("</sexo>");
        xml.append("<cid>").append(escapeXml(p.getCid())).append("</cid>");

        return xml;
    }

    /**
     * String.valueOf turns null into the text null, so a missing value is written as that word
     * rather than as an empty element. The ampersand must be replaced first. If it were replaced
     * later, the ampersands of entities already inserted would be escaped again, turning < into
     * &amp;lt;. Example: A&B <x> becomes A&amp;B &lt;x&gt;.
     */
    private static String escapeXml(Object valor) {
        String s = String.valueOf(valor);
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * usoProlongado comes first in each medicamentoVenda. It is followed by the same registration,
     * lot, truncated quantity and mapped unit as the other item builders.
     */
    private StringBuilder medicamentoVenda(ArrayList<SngpcMedicamentoVenda> lista) {
        StringBuilder xml = new StringBuilder();
        for (SngpcMedicamentoVenda m : lista) {
            xml.append("<medicamentoVenda>");
            xml.append("<usoProlongado>").append(SngpcFuncoes.getUsoProlongado(m.getUsoProlongado())).append("</usoProlongado>");
            xml.append("<registroMSMedicamento>").append(Funcoes.removeMascaras(m.getRegistroMSMedicamento())).append("</registroMSMedicamento>");
            xml.append("<numeroLoteMedicamento>").append(m.getNumeroLoteMedicamento()).append("</numeroLoteMedicamento>");
            xml.append("<quantidadeMedicamento>").append((int)m.getQuantidadeMedicamento()).append("</quantidadeMedicamento>");
            xml.append("<unidadeMedidaMedicamento>").append(SngpcFuncoes.getUnidadeMedida(m.getUnidadeMedidaMedicamento())).append("</unidadeMedidaMedicamento>");
            xml.append("</medicamentoVenda>");
        }
        return xml;
    }

    /**
     * Writes a single data element taken from getDataInicio; dataFim is not used here.
     * getSngpcInventario must be set, since its list is read without a null check. An empty
     * inventory list gives an empty medicamentos element.
     */
    public String gerarInventario(SngpcCabecalho cabecalho) throws Exception {
        StringBuilder xml = new StringBuilder();

        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // The root element differs from the one in the movement message, so the two outputs are
        // not interchangeable.
        xml.append("<mensagemLORLANEXInventario xmlns=\"urn:lorlanex-schema\">\n");
        xml.append("<cabecalho>\n");
        xml.append("<cnpjEmissor>").append(cabecalho.getCnpjEmissor()).append("</cnpjEmissor>\n");
        xml.append("<cpfTransmissor>").append(cabecalho.getCpfTransmissor()).append("</cpfTransmissor>\n");
        xml.append("<data>").append(cabecalho.getDataInicio()).append("</data>\n");
        xml.append("</cabecalho>\n");
        xml.append("<corpo>\n");
        xml.append("<medicamentos>\n");
        xml.append(medicamentoEntradaInv(cabecalho.getSngpcInventario().getListaMedicamentoInventario()));
        xml.append("</medicamentos>\n");
        xml.append("<insumos>\n");
        xml.append("</insumos>\n");
        xml.append("</corpo>\n");
        xml.append("</mensagemLORLANEXInventario>\n");

        return xml.toString();
    }
}
