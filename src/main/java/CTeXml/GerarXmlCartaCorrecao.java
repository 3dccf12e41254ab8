/*
 * Builds the detail of a correction letter with one infCorrecao group and the fixed
 * usage-conditions text. It hands that detail to EventoCTeXml.gerar under tpEvento 110110, which
 * adds the envelope, saves the file and returns path, key and XML.
 */
package CTeXml;

import java.util.List;

/**
 * Builds the correction letter event of a CT-e (tpEvento 110110, evCCeCTe) with one correction.
 */
public class GerarXmlCartaCorrecao {

    /**
     * Returns the file (0), the access key (1) and the XML (2). An empty item number leaves
     * nroItemAlterado out.
     */
    public List<String> gerarXml(String cnpj, String chaveCte, String nSeqEvento, String grupoAlterado, String campoAlterado, String valorAlterado, String nroItemAlterado) throws Exception {
        // Group, field and value pass through EventoCTeXml.texto, so &, < and > cannot break the
        // XML. The item number is only trimmed, not escaped.
        String detalhe = "<evCCeCTe><descEvento>Carta de Correcao</descEvento>"
                + "<infCorrecao>"
                + "<grupoAlterado>" + EventoCTeXml.texto(grupoAlterado) + "</grupoAlterado>"
                + "<campoAlterado>" + EventoCTeXml.texto(campoAlterado) + "</campoAlterado>"
                + "<valorAlterado>" + EventoCTeXml.texto(valorAlterado) + "</valorAlterado>"
                + (nroItemAlterado == null || nroItemAlterado.trim().isEmpty() ? "" : "<nroItemAlterado>" + nroItemAlterado.trim() + "</nroItemAlterado>")
                + "</infCorrecao>"
                + "<xCondUso>A Carta de Correcao e disciplinada pelo Art. 58-B do CONVENIO/SINIEF 06/89: Fica permitida a utilizacao de carta de correcao, para regularizacao de erro ocorrido na emissao de documentos fiscais relativos a prestacao de servico de transporte, desde que o erro nao esteja relacionado com: I - as variaveis que determinam o valor do imposto tais como: base de calculo, aliquota, diferenca de preco, quantidade, valor da prestacao;II - a correcao de dados cadastrais que implique mudanca do emitente, tomador, remetente ou do destinatario;III - a data de emissao ou de saida.</xCondUso>"
                + "</evCCeCTe>";
        // The caller's sequence is passed on unchanged, and gerar turns a blank one into 1. Two
        // letters with the same key and sequence get the same Id and the same file name.
        return EventoCTeXml.gerar(cnpj, chaveCte, "110110", nSeqEvento, detalhe);
    }
}
