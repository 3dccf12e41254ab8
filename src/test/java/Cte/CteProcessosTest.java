package Cte;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;
import MiraDex.MiraDexDao;
import NFUtil.ChaveAcessoNFe;
import SefazStub.SefazDFeStandIn;
import Util.Funcoes;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * CT-e through the program's own code against the SEFAZ stand-in: configuration on CteConfigTela,
 * authorization (and a CT-e whose access key does not add up), DACTE, correction letters in
 * sequence and cancellation.
 */
class CteProcessosTest {

    private static SefazDFeStandIn sefaz;
    /**
     * Synchronized because the robot adds texts on the event thread while the test thread reads
     * and clears the list.
     */
    private static final List<String> mensagens = Collections.synchronizedList(new ArrayList<>());
    private static Timer robo;
    /**
     * Id of the customer inserted during setup, used as both sender and recipient of every CT-e.
     */
    private static int idCliente;

    @BeforeAll
    static void sessao() throws Exception {
        // Drops and recreates the database, then fills the session with user 1 logged in.
        SessaoTeste.abre("lc_test_cte");
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        // The company's state and city are loaded from their stored ids into the session company,
        // next to the ids.
        CyroDor_2.getEmpresaSistema().setEstado(new MiraDexDao().getEstado(CyroDor_2.getEmpresaSistema().getId_estados()));
        CyroDor_2.getEmpresaSistema().setCidade(new MiraDexDao().getCidade(CyroDor_2.getEmpresaSistema().getId_cidades()));

        // The configuration dialog is later pointed at this same path with password teste123.
        SessaoTeste.certificado("target/test-h13-cte-cert.p12");
        sefaz = new SefazDFeStandIn();
        sefaz.iniciar(18471);
        // The port here must match the one passed to iniciar, or transmissions reach nothing.
        System.setProperty("lc.sefaz.dfe.url", "http://127.0.0.1:18471/ws/");

        // Fifteen placeholders; the array below must hold exactly fifteen values in the column
        // order, and each is bound as a string.
        PreparedStatement stmt = new CteDao().getConnection().prepareStatement("insert into cliente (nome,tipo,ativo,id_empresa,id_estado,id_cidade,cpf_cnpj,ie,isuf,telefone,endereco,numero,referencia,bairro,cep) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        String[] v = {"TRANSPORTES DESTINO LTDA", "J", "1", "1", "20", "20", "44555666000199", "", "", "", "AV PAULISTA", "1000", "", "BELA VISTA", "01310100"};
        for (int i = 0; i < v.length; i++) {
            stmt.setString(i + 1, v[i]);
        }
        stmt.execute();
        stmt.close();
        // Read right after the insert so that it picks up this customer's id.
        idCliente = Funcoes.getUltimoId();
        // The no-op action means the robot only reads and closes message dialogs.
        robo = SessaoTeste.robo(mensagens, w -> { });
    }

    @AfterAll
    static void fim() {
        robo.cancel();
        sefaz.parar();
    }

    /** The configuration screen refuses a blank series, then saves (twice) and puts the settings in the session. */
    private static void configura() throws Exception {
        CteConfigTela tela = new CteConfigTela(null);
        // Cleared so the three saves below leave their messages at indexes 0, 1 and 2.
        mensagens.clear();
        // The dialog is shown from its own thread so the test thread stays free to drive it; that
        // thread is joined after dispose.
        Thread t = new Thread(() -> tela.setVisible(true));
        t.start();
        // Polls until the dialog is on screen, so the clicks below find its buttons.
        while (!tela.isShowing()) {
            Thread.sleep(50);
        }
        SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Salvar"));
        // Waits at most 10 s and does not fail by itself; a missing message surfaces in the
        // assertions below, which print the list.
        SessaoTeste.espera(mensagens, 1);
        SessaoTeste.naTela(() -> {
            try {
                // campo throws a checked exception, which cannot leave the Runnable, so it is
                // wrapped.
                SessaoTeste.<JTextComponent>campo(tela, "jtf_serie").setText("1");
                SessaoTeste.<JTextComponent>campo(tela, "jtf_numeroInicial").setText("1");
                SessaoTeste.<JTextComponent>campo(tela, "jtf_configLocalCertificado").setText("target/test-h13-cte-cert.p12");
                SessaoTeste.<JTextComponent>campo(tela, "jtf_configSenhaCertificado").setText("teste123");
                SessaoTeste.<JComboBox<?>>campo(tela, "jcb_configAmbiente").setSelectedItem("HOMOLOGACAO");
                SessaoTeste.<JComboBox<?>>campo(tela, "jcb_configUF").setSelectedItem("SP");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            SessaoTeste.clica(tela, "Salvar");
        });
        SessaoTeste.espera(mensagens, 2);
        // A second save from the same dialog updates the stored row.
        SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Salvar"));
        SessaoTeste.espera(mensagens, 3);
        SessaoTeste.naTela(tela::dispose);
        t.join(5000);
        assertTrue(mensagens.get(0).contains("Preencha série"), mensagens.toString());
        assertTrue(mensagens.get(1).contains("salva com sucesso"), mensagens.toString());
        assertTrue(mensagens.get(2).contains("alterada com sucesso"), mensagens.toString());
        // A count of 1 shows that the second save updated the row instead of adding another.
        ResultSet rs = new CteConfigDao().pesquisar("select count(*) from cteconfig");
        rs.next();
        assertEquals(1, rs.getInt(1));
    }

    /**
     * Builds, stores and reloads a CT-e with number nct; when chaveErrada is set, the stored
     * access key ends in a wrong check digit.
     */
    private static Cte_2 novoCte(String nct, boolean chaveErrada) throws Exception {
        Cte_2 cte = new Cte_2();
        cte.setId_empresa(1);
        cte.setId_cfop(1);
        cte.setIde_situacao("Digitacao");
        cte.setIde_status("OK");
        cte.setIde_natop("PRESTACAO DE SERVICO DE TRANSPORTE");
        cte.setIde_mod("57");
        cte.setIde_serie("1");
        cte.setIde_nct(nct);
        cte.setIde_dhemi(Funcoes.getDataHoraSrv());
        cte.setIde_tpemis("1");
        cte.setIde_tpamb("2");
        cte.setIde_tpcte("0");
        cte.setIde_indglobalizado("0");
        cte.setIde_cmunenv("3550308");
        cte.setIde_xmunenv("SAO PAULO");
        cte.setIde_ufenv("SP");
        cte.setIde_modal("01");
        cte.setIde_tpserv("0");
        cte.setIde_retira("0");
        cte.setId_estado_ide_ufini(20);
        cte.setId_cidade_ide_munini(20);
        cte.setId_estado_ide_uffim(20);
        cte.setId_cidade_ide_munfim(20);
        cte.setIde_indietoma("9");
        cte.setIde_toma3_toma4("0");
        cte.setCompl_xobs("");
        cte.setId_cliente_rem(idCliente);
        cte.setId_cliente_dest(idCliente);
        cte.setVprest_vtprest(150);
        cte.setVprest_vrec(150);
        cte.setImp_icms_cst("90");
        cte.setImp_icms_indsn("1");
        cte.setImp_icms_cbenef("");
        cte.setInfcarga_vcarga(1000);
        cte.setInfcarga_propred("CAIXAS");
        cte.setInfcarga_xoutcat("");
        cte.setDocfiscal_tipo("NFE");
        cte.setRodo_rntrc("12345678");
        CteQtdeCarga q = new CteQtdeCarga();
        q.setCunid("01");
        q.setTpmed("PESO BRUTO");
        q.setQcarga(250);
        cte.getListaQtdeCarga().add(q);
        CteDocNfe nfe = new CteDocNfe();
        nfe.setChave("35240511222333000181550010000000011000000011");
        cte.getListaDocNfe().add(nfe);
        // Takes the last two digits of the year and the month from an emission value shaped like
        // YYYY-MM-…, giving YYMM.
        String aamm = cte.getIde_dhemi().substring(2, 4) + cte.getIde_dhemi().substring(5, 7);
        ChaveAcessoNFe ch = new ChaveAcessoNFe();
        // The numeric code is 10000000 + nct, e.g. 10000008 for nct "8", so each number gets its
        // own key.
        String chave = ch.getChaveAcesso("35", aamm, "11222333000181", "57", "1", "1", nct, Funcoes.formatoCodigo8(10000000 + Integer.parseInt(nct)));
        // Keeps the first 43 characters and replaces the last with (check digit + 1) % 10, which
        // always differs (a check digit of 9 becomes 0).
        cte.setIde_chaveacesso(chaveErrada ? chave.substring(0, 43) + ((ch.getCdv() + 1) % 10) : chave);
        // Keeps the correct check digit even for the bad key, so only the key itself disagrees.
        cte.setIde_cdv(String.valueOf(ch.getCdv()));
        cte.setSupl_qrcodcte("https://dfe-portal.svrs.rs.gov.br/cte/qrCode?chCTe=" + chave + "&tpAmb=2");
        new CteDao().inserir(cte);
        // The highest id is taken as the row just inserted; reloading returns the CT-e as stored,
        // with its id.
        ResultSet rs = new CteDao().pesquisar("select max(id) from cte");
        rs.next();
        return new CteDao().getCte(rs.getInt(1));
    }

    /**
     * Builds a correction letter that changes xObs in group compl, under the given sequence
     * number.
     */
    private static CteCce cce(Cte_2 cte, String seq) {
        CteCce cce = new CteCce();
        cce.setId_cte(cte.getId());
        cce.setCte(cte);
        cce.setNseqevento(seq);
        cce.setGrupo_alterado("compl");
        cce.setCampo_alterado("xObs");
        cce.setValor_alterado("ENTREGA NO PERIODO DA MANHA");
        cce.setNro_itemalterado("");
        return cce;
    }

    private static String situacao(int id) throws Exception {
        ResultSet rs = new CteDao().pesquisar("select ide_situacao from cte where id = " + id);
        rs.next();
        return rs.getString(1);
    }

    @Test
    void emiteImprimeCorrigeECancela() throws Exception {
        configura();
        // The dialog selected HOMOLOGACAO, which the session holds as the code "2".
        assertEquals("2", CyroDor_2.getCteConfig().getAmbiente());
        assertEquals("SP", new CteConfigDao().getCteConfig().getCodigo_uf());
        CteProcessos processos = new CteProcessos();

        // A key whose check digit does not add up is refused and nothing is stored.
        Cte_2 errado = novoCte("7", true);
        assertFalse(processos.transmissao(errado));
        assertFalse("Autorizado".equals(situacao(errado.getId())));

        // A different number from the refused CT-e, so it gets a different key.
        Cte_2 cte = novoCte("8", false);
        assertTrue(processos.transmissao(cte), mensagens.toString());
        assertEquals("Autorizado", situacao(cte.getId()));
        String cteProc = new CteDao().getCteXmlAutorizado(cte.getId()).getXml();
        // The protocol number is read from the in-memory CT-e, so transmissao must have set it
        // there.
        assertTrue(cteProc.startsWith("<cteProc") && cteProc.contains("<nProt>" + cte.getAut_protocolo() + "</nProt>"), cteProc);
        // The emitter goes out under its legal name, with the trade name beside it.
        assertTrue(cteProc.contains("<xNome>EMPRESA TESTE LTDA</xNome><xFant>EMPRESA TESTE</xFant>"), cteProc);
        // The PDF is built only when Jaxen is on the classpath; otherwise this step is skipped.
        if (SessaoTeste.xpathDisponivel()) {
            byte[] pdf = new CteImpressao().gerarPDF(cteProc);
            // Every PDF file begins with the bytes %PDF.
            assertEquals("%PDF", new String(pdf, 0, 4));
        }

        // Correction letters go in sequence; the same sequence twice is refused.
        assertTrue(new CteProcessos().cartaCorrecao(cce(cte, new CteDao().getProxSeqCCe(cte.getId()))), mensagens.toString());
        // Sequence "1" repeats the one just used, as getProxSeqCCe returns 1 on a CT-e with no
        // letters.
        assertFalse(new CteProcessos().cartaCorrecao(cce(cte, "1")));
        assertEquals(1, new CteDao().getListaCteCce(cte.getId()).size());

        // A justification shorter than 15 characters is refused, then the cancellation goes through.
        cte.setCan_justificativa("ERRO");
        // "ERRO" has 4 characters; the next justification has 31.
        assertFalse(new CteProcessos().cancelar(cte));
        cte.setCan_justificativa("VALOR DO FRETE INFORMADO ERRADO");
        assertTrue(new CteProcessos().cancelar(cte), mensagens.toString());
        assertEquals("Cancelado", situacao(cte.getId()));
        assertEquals("VALOR DO FRETE INFORMADO ERRADO", new CteDao().getCte(cte.getId()).getCan_justificativa());

        // Cleared so the query's message is the first entry.
        mensagens.clear();
        // The result comes back as a message dialog, which the robot records.
        new CteProcessos().consultar(cte.getIde_chaveacesso());
        SessaoTeste.espera(mensagens, 1);
        assertTrue(mensagens.get(0).contains("101"), mensagens.toString());
    }
}
