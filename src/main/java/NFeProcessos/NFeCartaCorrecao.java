/*
 * Gives the shared event flow the correction text and the fixed condition-of-use text, for model
 * 55, with files saved under NFeArq/cce.
 */
package NFeProcessos;

import NFUtil.EventoNFe;
import NFUtil.Servidores;
import java.util.List;

/**
 * Correction letter event (CC-e, 110110) of an authorized NF-e.
 */
public class NFeCartaCorrecao extends EventoNFe {

    /**
     * This text is sent unchanged in xCondUso of each letter.
     */
    private static final String CONDICAO_USO = "A Carta de Correcao e disciplinada pelo paragrafo 1o-A do art. 7o do Convenio S/N, de 15 de dezembro de 1970 e pode ser utilizada para regularizacao de erro ocorrido na emissao de documento fiscal, desde que o erro nao esteja relacionado com: I - as variaveis que determinam o valor do imposto tais como: base de calculo, aliquota, diferenca de preco, quantidade, valor da operacao ou da prestacao; II - a correcao de dados cadastrais que implique mudanca do remetente ou do destinatario; III - a data de emissao ou de saida.";

    /**
     * sequencia is passed through as given. gerarEvento turns a null or blank value into 1 and
     * pads a single digit only in the Id.
     */
    public List<String> gerarXML(String cnpj, String chave, String sequencia, String correcao) throws Exception {
        return gerarEvento(Servidores.getcUf(), cnpj, chave, "110110", sequencia, "Carta de Correcao",
                "<xCorrecao>" + correcao + "</xCorrecao><xCondUso>" + CONDICAO_USO + "</xCondUso>");
    }

    @Override
    protected String getModelo() {
        return "55";
    }

    @Override
    protected String getSchema() {
        return "envCCe_v1.00.xsd";
    }

    @Override
    protected String getPasta() {
        return "NFeArq/cce/";
    }
}
