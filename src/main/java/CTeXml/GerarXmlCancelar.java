package CTeXml;

import java.util.List;

/**
 * Builds the cancellation event of a CT-e (tpEvento 110111, evCancCTe).
 */
public class GerarXmlCancelar {

    /**
     * Returns the file (0), the access key (1) and the XML (2).
     */
    public List<String> gerarXml(String cnpj, String chaveCte, String protocolo, String justificativa) throws Exception {
        // justificativa is escaped. protocolo goes in exactly as given.
        String detalhe = "<evCancCTe><descEvento>Cancelamento</descEvento>"
                + "<nProt>" + protocolo + "</nProt>"
                + "<xJust>" + EventoCTeXml.texto(justificativa) + "</xJust></evCancCTe>";
        // The sequence is fixed at 1 for every cancellation.
        return EventoCTeXml.gerar(cnpj, chaveCte, "110111", "1", detalhe);
    }
}
