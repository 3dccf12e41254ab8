/*
 * Builds the XML of a recipient's manifestation event on an NF-e. gerarXML turns the event code
 * into its description and optional justification and hands them to the inherited gerarEvento. The
 * three overrides give the model, schema and output folder that the base class reads.
 */
package NFeProcessos;

import NFUtil.EventoNFe;
import java.util.List;

/**
 * Recipient's manifestation events (210200 confirmation, 210210 awareness, 210220 unknown
 * operation, 210240 operation not performed), sent to the national environment (cOrgao 91).
 */
public class NFeManifesto extends EventoNFe {

    public List<String> gerarXML(String cnpj, String chave, String tipoEvento, String justificativa) throws Exception {
        String desc;
        switch (tipoEvento) {
            case "210200":
                desc = "Confirmacao da Operacao";
                break;
            case "210210":
                desc = "Ciencia da Operacao";
                break;
            case "210220":
                desc = "Desconhecimento da Operacao";
                break;
            case "210240":
                desc = "Operacao nao Realizada";
                break;
            default:
                // A code outside the four cases returns null rather than throwing, so callers must
                // check for null before using the list.
                return null;
        }
        // Only event 210240 carries an xJust element; for any other code, or for a null
        // justificativa, the detail is empty.
        String detalhe = "210240".equals(tipoEvento) && justificativa != null ? "<xJust>" + justificativa + "</xJust>" : "";
        return gerarEvento("91", cnpj, chave, tipoEvento, "1", desc, detalhe);
    }

    @Override
    protected String getModelo() {
        return "55";
    }

    @Override
    protected String getSchema() {
        return "envConfRecebto_v1.00.xsd";
    }

    @Override
    protected String getPasta() {
        return "NFeArq/manifesto/";
    }
}
