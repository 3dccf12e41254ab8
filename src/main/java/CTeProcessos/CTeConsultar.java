package CTeProcessos;

import br.inf.portalfiscal.consSitCTe.TRetConsSitCTe;

import org.w3c.dom.Element;

/**
 * Situation query of a CT-e by its access key (CTeConsultaV4).
 */
public class CTeConsultar extends ServicoCTe {

    public TRetConsSitCTe transmissao(String chave, String xml) throws Exception {
        // Sent uncompressed. The raw reply is written as chave-sit.xml before unmarshalling, so it
        // stays on disk even if parsing fails.
        Element ret = enviar("CTeConsultaV4", "cteDadosMsg", xml, false);
        gravar("CTeArq/consultas/", chave + "-sit.xml", xmlRetorno);
        return unmarshal(ret, TRetConsSitCTe.class);
    }
}
