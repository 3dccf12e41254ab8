/*
 * Runs NFC-e notes through NfceProcessos against a local SefazStandIn server, so sessao() must run
 * first: it opens the test database session, fixes the default time zone, fills the company's
 * state, CEP and phone, and stores an A1 NfceConfig and a series config in CyroDor_2's static
 * state, which every test then shares. venda() builds a one-item sale whose declared totals may
 * differ from quantity times price. The tests authorize, print, cancel and void numbers, and send
 * signed XML that was edited afterwards. fim() stops the dialog timer and the server.
 */
package Nfce;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;
import MiraDex.MiraDexDao;
import NFUtil.ChaveAcessoNFe;
import SefazStub.SefazStandIn;
import java.io.File;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.Timer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * NFC-e from a sale through NfceProcessos against the SEFAZ stand-in: authorization, a rejected
 * note (totals that do not add up), cancellation and voiding a number.
 */
class NfceProcessosTest {

    /**
     * Started once in sessao() and stopped in fim(), so all tests in the class talk to the same
     * server.
     */
    private static SefazStandIn sefaz;
    /**
     * The java.util.Timer that SessaoTeste.fechaDialogos() returns; fim() cancels it so its thread
     * does not outlive the class.
     */
    private static Timer fechaDialogos;

    @BeforeAll
    static void sessao() throws Exception {
        // Opened before anything else reads CyroDor_2.getEmpresaSistema().
        SessaoTeste.abre("lc_test_nfce");
        // Emitters are in Brazil: times go out with the -03:00 offset the layout asks for.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        CyroDor_2.getEmpresaSistema().setEstado(new MiraDexDao().getEstado(CyroDor_2.getEmpresaSistema().getId_estados()));
        CyroDor_2.getEmpresaSistema().setCep("01001000");
        CyroDor_2.getEmpresaSistema().setTelefone("1133334444");

        // A throw-away A1 certificate, made for this run only.
        File cert = SessaoTeste.certificado("target/test-nfce-cert.p12");

        // The port passed to iniciar and the one in lc.sefaz.url below must be the same, or the
        // code under test reaches no server.
        sefaz = new SefazStandIn();
        sefaz.iniciar(18461);
        System.setProperty("lc.sefaz.url", "http://127.0.0.1:18461/ws/");

        // The certificate path and password come from the file made just above; monitor_ambiente
        // "2" matches the ide_tpamb "2" that venda() puts on each note.
        NfceConfig config = new NfceConfig();
        config.setCert_codigouf(CyroDor_2.getEmpresaSistema().getEstado().getIduf());
        config.setMonitor_ambiente("2");
        config.setCert_tipo("A1");
        config.setCert_descricao(cert.getPath());
        config.setCert_senha("teste123");
        config.setDanfe_idtoken("1");
        config.setDanfe_codcsc("CSCTESTE123456");
        config.setDanfe_urlqrcode("https://www.homologacao.nfce.fazenda.sp.gov.br/qrcode?p=");
        config.setDanfe_urlconsulta("https://www.homologacao.nfce.fazenda.sp.gov.br/consulta");
        config.setMonitor_justcontingencia("SEM COMUNICACAO COM A SEFAZ");
        CyroDor_2.setNfceConfig(config);
        // Normal series 1 and contingency series 900, both numbering from 1.
        NfceConfigSerie serie = new NfceConfigSerie();
        serie.setSerie("1");
        serie.setSerie_contingencia("900");
        serie.setNumero_inicial("1");
        serie.setNumero_inicialcontingencia("1");
        CyroDor_2.setNfceConfigSerie(serie);

        // Started last, after all configuration is in place.
        fechaDialogos = SessaoTeste.fechaDialogos();
    }

    @AfterAll
    static void fim() {
        fechaDialogos.cancel();
        sefaz.parar();
    }

    /**
     * The item total is quantidade * preco, while the payment, vProd and vNF all take
     * totalInformado, so a caller can declare totals that do not match: venda(2, 10.5, 20.0) gives
     * an item of 21.0 against totals of 20.0. No series or number is set here; tests that need
     * them set them.
     */
    private static Nfce_2 venda(double quantidade, double preco, double totalInformado) throws Exception {
        Nfce_2 nfce = new Nfce_2();
        nfce.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        nfce.setEmpresa(CyroDor_2.getEmpresaSistema());
        nfce.setIde_mod("65");
        nfce.setIde_natOp("VENDA");
        nfce.setIde_dhEmi(Util.Funcoes.getDataHoraSrv());
        nfce.setIde_tpamb("2");
        nfce.setIde_tpNF("1");
        nfce.setIde_idDest("1");
        nfce.setIde_finNFe("1");
        nfce.setIde_indFinal("1");
        nfce.setIde_indPres("1");
        nfce.setInfAdic_infcpl("");
        NfceDet det = new NfceDet();
        det.setId_produto(1);
        det.setProd_item("1");
        det.setProd_cean("SEM GTIN");
        det.setProd_xprod("ARROZ 5KG");
        det.setProd_ncm("10063021");
        det.setProd_cest("1700100");
        det.setProd_cbenef("");
        det.setProd_cfop("5102");
        det.setProd_ucom("UN");
        det.setProd_utrib("UN");
        det.setProd_quantidade(quantidade);
        det.setProd_qtrib(quantidade);
        det.setProd_preco(preco);
        // For 2 x 10.5 this is 21.0.
        det.setProd_total(quantidade * preco);
        det.setProd_orig("0");
        det.setIcms_csosn("102");
        det.setPis_cst("49");
        det.setCofins_cst("49");
        det.setComb_cprodanp("");
        det.setProd_infAdProd("LOTE 1");
        ArrayList<NfceDet> itens = new ArrayList<>();
        itens.add(det);
        nfce.setLista(itens);
        NfceFPag pag = new NfceFPag();
        pag.setFpag_indpag("0");
        pag.setFpag_tpag("01");
        pag.setCart_tpintegra("");
        pag.setFpag_vpag(totalInformado);
        ArrayList<NfceFPag> pags = new ArrayList<>();
        pags.add(pag);
        nfce.setListaFPag(pags);
        nfce.setTotais_vprod(totalInformado);
        nfce.setTotais_vnf(totalInformado);
        return nfce;
    }

    @Test
    void emiteCancelaEInutiliza() throws Exception {
        // 2 x 10.5 = 21.0 declared as 21.0, so the totals agree.
        Nfce_2 nfce = venda(2, 10.5, 21.0);
        assertTrue(new NfceProcessos().transmitirOnline(nfce));
        assertEquals("Autorizado", nfce.getDados_status());
        assertEquals("100", nfce.getAut_status());
        assertEquals(44, nfce.getIde_chaNfe().length());
        // The last of the 44 characters must be the check digit over the first 43; charAt(43) -
        // '0' turns that digit character into its int value.
        assertEquals(ChaveAcessoNFe.calcularDv(nfce.getIde_chaNfe().substring(0, 43)), nfce.getIde_chaNfe().charAt(43) - '0');
        assertTrue(nfce.getDados_xml().startsWith("<nfeProc"));
        // The stored XML carries the total with two decimals.
        assertTrue(nfce.getDados_xml().contains("<vNF>21.00</vNF>"));

        // Roll print on the receipt printer (a file the printer stand-in reads back).
        File impressora = new File("target/test-nfce-impressora.prn");
        // Deleted first so the text read back comes only from this print.
        impressora.delete();
        CyroDor_2.getConfigPdv().setImpressora_tipo("BOBINA");
        CyroDor_2.getConfigPdv().setImpressora_modelo("Epson TM-20");
        CyroDor_2.getConfigPdv().setImpressora_porta(impressora.getPath());
        new NfceImpressao().imprimir(nfce);
        // Reads back what the print wrote to the file set as the printer port.
        String cupom = Impressora.ImpressoraStandIn.textoImpresso(impressora);
        assertTrue(cupom.contains(nfce.getAut_protocolo()));
        assertTrue(cupom.contains("ARROZ 5KG"));

        // Cancels the note just authorized, with a text justification.
        assertTrue(new NfceProcessos().cancelar(nfce, "CLIENTE DESISTIU DA COMPRA"));
        assertEquals("Cancelada", nfce.getDados_status());
        assertEquals("135", nfce.getAut_cancstatus());
        // A second cancellation of the same note is refused by SEFAZ.
        assertFalse(new NfceProcessos().cancelar(nfce, "CLIENTE DESISTIU DA COMPRA"));

        // This note is never transmitted; series 1 and number 40 are set by hand because
        // inutilizar takes them from the note.
        Nfce_2 pulada = venda(1, 5, 5);
        pulada.setIde_serie("1");
        pulada.setIde_numero("40");
        assertTrue(new NfceProcessos().inutilizar(pulada, "NUMERO PULADO POR FALHA NO SISTEMA"));
        assertEquals("102", pulada.getAut_inutcstatus());
    }

    @Test
    void xmlAlteradoDepoisDeAssinadoERejeitado() throws Exception {
        // Skips NfceProcessos and drives NFCeProcessos.NFCeTransmissao step by step: generate,
        // sign, then edit and send.
        Nfce_2 nfce = venda(1, 7, 7);
        nfce.setIde_tpEmis("1");
        nfce.setIde_serie("1");
        nfce.setIde_numero("900");
        // envio writes into the given folder; element 0 goes to assinar and element 1 to
        // transmitir below.
        java.util.ArrayList<String> gerado = new NfceArqXml().envio("NFCeArq/envio/geradas/", nfce);
        NFCeProcessos.NFCeTransmissao transmissao = new NFCeProcessos.NFCeTransmissao();
        // assinar must return three strings; element 1 is the text edited next.
        java.util.List<String> assinado = transmissao.assinar(gerado.get(0), "900");
        assertEquals(3, assinado.size());
        // vProd goes from 7.00 to 0.70 after signing, so the content no longer matches what was
        // signed.
        String alterado = assinado.get(1).replace("<vProd>7.00</vProd>", "<vProd>0.70</vProd>");
        br.inf.portalfiscal.nfe.TRetEnviNFe ret = transmissao.transmitir(alterado, "900", gerado.get(1));
        // The batch answer and the inner protocol carry different codes, so both are checked.
        assertEquals("104", ret.getCStat());
        assertEquals("297", ret.getProtNFe().getInfProt().getCStat());
    }

    @Test
    void totalQueNaoFechaERejeitado() throws Exception {
        // 2 x 10.50 declared as 20.00: SEFAZ answers 564 and the note is not authorized.
        Nfce_2 nfce = venda(2, 10.5, 20.0);
        // No protocol is stored on a refused note.
        assertFalse(new NfceProcessos().transmitirOnline(nfce));
        assertEquals(null, nfce.getAut_protocolo());
    }
}
