/*
 * Holds one private helper that asks NfeArqXml to write an NF-e's XML under NFeArq/envio/geradas/.
 */
package Faturamento;

import Nfe.NfeArqXml;
import Nfe.Nfe_2;

public class FaturamentoProcessos
{

    private void Nfe(Nfe_2 nfe) throws Exception
    {
        String PathXMl = "NFeArq/envio/geradas/";
        NfeArqXml nfeXML = new NfeArqXml();

        nfeXML.gerarNFe(PathXMl, nfe.getId());

    }

}
