/*
 * Drives the issue of one NF-e. The constructor copies environment, state code and certificate
 * settings from CyroDor_2's NfeConfig into Servidores, and transmitir then generates the XML,
 * signs it, validates it and sends it, stopping at the first failure with a warning dialog. On
 * success the given Nfe_2 is filled with key, situation, protocol, authorization time and the
 * returned XML; nothing is saved to the database here.
 */
package Faturamento;

import Mensagens.MsgTelaAtencao;

import NFUtil.Servidores;

import NFeProcessos.NFeTransmissao;

import Nfe.NfeConfig;
import Nfe.Nfe_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.nfe.TRetEnviNFe;

import java.util.ArrayList;
import java.util.List;

public class FaturamentoNfeProcessos {

    private NfeConfig nfeConfig = null;

    public FaturamentoNfeProcessos() {
        this.nfeConfig = CyroDor_2.getNfeConfig();
        Servidores.setAmbiente(nfeConfig.getAmbiente());
        Servidores.setcUf(this.nfeConfig.getEstado().getIduf());
        Servidores.setTipoCertificado(nfeConfig.getTipo_certicado());
        Servidores.setCertificado(nfeConfig.getCertigado_local());
        Servidores.setSenha(nfeConfig.getCertificado_senha());
    }

    /**
     * Returns true only when every step passed and the protocol cStat is "100" or "150"; any other
     * outcome shows a dialog and returns false, while exceptions from the steps propagate.
     */
    public boolean transmitir(Nfe_2 nfe) throws Exception {

        boolean val = false;
        NFeTransmissao nFTransmissao = new NFeTransmissao();
        ArrayList<String> gerarXML = new FaturamentoNfeArqXml().gerarXml("NFeArq/envio/geradas/", nfe);

        // gerarXml must return exactly four entries; index 0 goes to signing and index 1 to
        // transmission, the other two are not used here.
        if (gerarXML != null && gerarXML.size() == 4) {

            List<String> assinar = nFTransmissao.assinar(gerarXML.get(0), nfe.getDados_n_nota());

            if (assinar.isEmpty()) {
                new MsgTelaAtencao(null, "Não foi possível assinar XML").setVisible(true);
            } else {

                List<String> validar = nFTransmissao.validar(assinar.get(0));

                // validar signals failure with "0" in its first element and carries the message in
                // its third.
                if (validar.get(0).equals("0")) {
                    new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                } else {

                    TRetEnviNFe transmitir = nFTransmissao.transmitir(assinar.get(1), nfe.getDados_n_nota(), gerarXML.get(1));

                    // The lot cStat must be "104" before the note's own protocol is examined;
                    // otherwise the lot's cStat and xMotivo are shown.
                    if (!transmitir.getCStat().equals("104")) {
                        new MsgTelaAtencao(null, transmitir.getCStat() + "-" + transmitir.getXMotivo()).setVisible(true);
                    } else if (!transmitir.getProtNFe().getInfProt().getCStat().equals("100") && !transmitir.getProtNFe().getInfProt().getCStat().equals("150")) {
                        new MsgTelaAtencao(null, transmitir.getProtNFe().getInfProt().getCStat() + "-" + transmitir.getProtNFe().getInfProt().getXMotivo()).setVisible(true);
                    } else {

                        nfe.setChave_nfe(transmitir.getProtNFe().getInfProt().getChNFe());

                        nfe.setSituacao(transmitir.getProtNFe().getInfProt().getXMotivo());
                        nfe.setProtocolo(transmitir.getProtNFe().getInfProt().getNProt());
                        nfe.setData_autorizacao(Funcoes.formataDataUSAZone(transmitir.getProtNFe().getInfProt().getDhRecbto()));
                        // The stored xml is replaced by getXmlNFeProc output; gerarDanfe reads
                        // rows from /nfeProc/NFe/infNFe/det, so this text must carry the nfeProc
                        // root.
                        nfe.setXml(nFTransmissao.getXmlNFeProc());

                        val = true;

                    }
                }

            }
        } else {
            new MsgTelaAtencao(null, "Não foi possível gerar XML da NF-e").setVisible(true);
        }

        return val;
    }

}
