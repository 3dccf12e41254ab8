/*
 * Takes MDF-e documents through MdfeProcessos against a local SefazDFeStandIn: authorization, the
 * stored XML and the DAMDFE, driver and document inclusion events, status query, closing and
 * cancellation. Setup opens the database, fixes the time zone, creates a certificate, points
 * lc.sefaz.dfe.url at the server and installs an MdfeConfig for company 1, and a robot collects
 * shown messages for the assertions. novoMdfe stores a complete manifest and reloads it, and
 * situacao reads back the stored state after each step. The single test is ordered: inclusions
 * need the authorized manifest and must come before closing, because a closed manifest refuses any
 * further event.
 */
package Mdfe;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;
import SefazStub.SefazDFeStandIn;
import Util.Funcoes;
import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MDF-e through MdfeProcessos against the SEFAZ stand-in: authorization with its drivers, vehicles
 * and documents, a driver and a document added in sequence, the DAMDFE, closing (after which
 * nothing else is accepted) and cancellation of a second manifest.
 */
class MdfeProcessosTest {

    /**
     * Static because the server and robot live for the whole class and are stopped in fim.
     */
    private static SefazDFeStandIn sefaz;
    private static final List<String> mensagens = Collections.synchronizedList(new ArrayList<>());
    private static Timer robo;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_mdfe");
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));

        File cert = SessaoTeste.certificado("target/test-h13-mdfe-cert.p12");
        sefaz = new SefazDFeStandIn();
        // Port 18472 must match the address set in the property just below.
        sefaz.iniciar(18472);
        System.setProperty("lc.sefaz.dfe.url", "http://127.0.0.1:18472/ws/");

        MdfeConfig config = new MdfeConfig();
        config.setId_empresa(1);
        config.setCod_uf("SP");
        config.setAmbiente("2");
        config.setCert_tipo("A1");
        config.setCert_descricao(cert.getPath());
        config.setCert_senha("teste123");
        CyroDor_2.setMdfeConfig(config);
        robo = SessaoTeste.robo(mensagens, w -> { });
    }

    @AfterAll
    static void fim() {
        robo.cancel();
        sefaz.parar();
    }

    /**
     * Builds a manifest with two NF-e documents, two drivers, one trailer and the same loading and
     * unloading municipality, saves it, then reloads it by id so the caller works with the stored
     * version and its id.
     */
    private static Mdfe_2 novoMdfe(String numero) throws Exception {
        Mdfe_2 m = new Mdfe_2();
        m.setId_empresa(1);
        m.setId_estadoini(20);
        m.setId_estadofim(20);
        m.setIde_situacao("Digitacao");
        m.setIde_status("OK");
        m.setIde_tpAmb("2");
        m.setIde_tpEmit("2");
        m.setIde_dhEmi(Funcoes.getDataHoraSrv());
        m.setIde_indcarregaposterior("");
        m.setIde_serie("1");
        m.setIde_nMdf(numero);
        m.setIde_tpEmis("1");
        m.setIde_UfIni("SP");
        m.setIde_UfFim("SP");
        m.setAntt_rntrc("12345678");
        m.setVeicTracao_placa("ABC1D23");
        m.setVeicTracao_renavam("");
        m.setVeicTracao_tara("8000");
        m.setVeicTracao_capKg("20000");
        m.setVeicTracao_capM3("");
        m.setVeicTracao_tpRod("03");
        m.setVeicTracao_tpCar("02");
        m.setVeicTracao_uf("SP");
        m.setProdpred_tpcarga("");
        m.setTotais_qCte("0");
        // The NF-e count of 2 agrees with the two documents added below.
        m.setTotais_qNfe("2");
        m.setTotais_qMdfe("0");
        // 2500 is the cargo value the DAMDFE must show as 2.500,00.
        m.setTotais_vCarga(2500);
        m.setTotais_cUnid("01");
        m.setTotais_qCarga(900);
        m.setInfAdFisco("");
        m.setInfCpl("");
        m.setEmpresa(CyroDor_2.getEmpresaSistema());

        MdfeMunCarrega carrega = new MdfeMunCarrega();
        carrega.setId_cidade(20);
        carrega.setcMunCarrega("3550308");
        carrega.setxMunCarrega("SAO PAULO");
        m.setListaMdfeMunCarrega(new ArrayList<>(List.of(carrega)));
        m.setListaMdfeUfPercuso(new ArrayList<>());
        MdfeMunDescarga descarga = new MdfeMunDescarga();
        descarga.setId_cidade(20);
        descarga.setcMunDescarga("3550308");
        descarga.setxMunDescarga("SAO PAULO");
        m.setListaMdfeMunDescarga(new ArrayList<>(List.of(descarga)));
        ArrayList<MdfeNfeCte> docs = new ArrayList<>();
        for (String ch : new String[]{"35240511222333000181550010000000011000000011", "35240511222333000181550010000000021000000027"}) {
            MdfeNfeCte d = new MdfeNfeCte();
            d.setModelo("NF-e");
            d.setChNFeCTe(ch);
            d.setSegCodBarra("");
            d.setxMunDescarga("SAO PAULO");
            docs.add(d);
        }
        m.setListaMdfeNfeCte(docs);
        m.setListaMdfeSeg(new ArrayList<>());
        ArrayList<MdfeCondutor> condutores = new ArrayList<>();
        for (String[] c : new String[][]{{"JOSE DA SILVA", "52998224725"}, {"MARIA SOUZA", "11144477735"}}) {
            MdfeCondutor condutor = new MdfeCondutor();
            condutor.setxNome(c[0]);
            condutor.setCpf(c[1]);
            condutores.add(condutor);
        }
        m.setListaMdfeCondutor(condutores);
        m.setListaMdfeContratante(new ArrayList<>());
        MdfeVeicReboque reboque = new MdfeVeicReboque();
        reboque.setCint("");
        reboque.setPlaca("XYZ9K87");
        reboque.setRenavam("");
        reboque.setTara(5000);
        reboque.setCapkg(25000);
        reboque.setTpcar("02");
        reboque.setUf("SP");
        m.setListaMdfeVeicReboques(new ArrayList<>(List.of(reboque)));
        m.setListaMdfePag(new ArrayList<>());
        new MdfeDao().inserir(m);
        return new MdfeDao().getMdfe(m.getId());
    }

    private static String situacao(int id) throws Exception {
        // The int id is concatenated into the SQL and the first row's first column is read, so the
        // id must exist.
        ResultSet rs = new MdfeDao().pesquisar("select ide_situacao from mdfe where id = " + id);
        rs.next();
        return rs.getString(1);
    }

    @Test
    void emiteIncluiEncerraECancela() throws Exception {
        MdfeProcessos processos = new MdfeProcessos();
        Mdfe_2 mdfe = novoMdfe("5");
        // envio works on the object in place: afterwards it holds the access key and protocol read
        // below.
        processos.envio(mdfe);
        assertEquals("Autorizado", situacao(mdfe.getId()), mensagens.toString());
        String chave = mdfe.getIde_chaveAcesso();
        // The key has 44 digits, and its last is the check digit over the first 43 (subtracting
        // '0' turns the char into a number); characters 20 and 21 hold the model, 58 here.
        assertEquals(44, chave.length());
        assertEquals(NFUtil.ChaveAcessoNFe.calcularDv(chave.substring(0, 43)), chave.charAt(43) - '0');
        assertEquals("58", chave.substring(20, 22));

        String mdfeProc = new MdfeDao().getMdfeXml(mdfe.getId());
        // The stored XML must carry the trailer plate, the second driver's CPF and the protocol
        // number from authorization.
        assertTrue(mdfeProc.contains("<placa>XYZ9K87</placa>") && mdfeProc.contains("<CPF>11144477735</CPF>") && mdfeProc.contains("<nProt>" + mdfe.getAut_protocolo()), mdfeProc);
        // The DAMDFE checks run only when SessaoTeste reports XPath available; otherwise they are
        // skipped without failing.
        if (SessaoTeste.xpathDisponivel()) {
            // The DAMDFE lists both drivers and both documents; emission, amount and key label in Brazilian form.
            String damdfe = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(new MdfeImpressao().gerarPDF(mdfeProc))).getTextFromPage(1);
            assertTrue(damdfe.contains("JOSE DA SILVA") && damdfe.contains("MARIA SOUZA"), damdfe);
            // Whitespace is removed before matching the keys and the date, so a value split across
            // lines in the extracted page text still matches.
            assertTrue(damdfe.replaceAll("\\s", "").contains("35240511222333000181550010000000011000000011") && damdfe.replaceAll("\\s", "").contains("35240511222333000181550010000000021000000027"), damdfe);
            assertTrue(damdfe.contains("Valor da carga: 2.500,00") && damdfe.contains("Chave de acesso: " + chave) && damdfe.replaceAll("\\s", "").contains(Funcoes.formataDataHoraBrasil(mdfe.getIde_dhEmi()).replace(" ", "")), damdfe);
        }

        // Driver and document inclusions take the next sequence of their own kind.
        assertTrue(processos.inclusaoCondutor(mdfe, "39053344705", "PEDRO ALVES"), mensagens.toString());
        assertTrue(processos.inclusaoCondutor(mdfe, "15350946056", "ANA LIMA"), mensagens.toString());
        assertTrue(processos.inclusaoDfe(mdfe, "3550308", "SAO PAULO", "3550308", "SAO PAULO", "35240511222333000181550010000000031000000032"), mensagens.toString());
        List<String> sequencias = new ArrayList<>();
        for (MdfeEvento e : new MdfeDao().getListaEvento(mdfe.getId())) {
            sequencias.add(e.getTpevento() + "-" + e.getNseqevento());
        }
        // Each event kind keeps its own count: the two driver inclusions take 1 and 2, and the
        // document inclusion starts its kind at 1.
        assertEquals(List.of("110114-1", "110114-2", "110115-1"), sequencias);

        mensagens.clear();
        // consultar reports through a message, so the test waits for it before looking for 100.
        processos.consultar(mdfe);
        SessaoTeste.espera(mensagens, 1);
        assertTrue(mensagens.get(0).contains("100"), mensagens.toString());

        // Closed: nothing else is accepted, not even a cancellation.
        mdfe.setEnc_cUf("35");
        mdfe.setEnc_cMun("3550308");
        // Closing needs the state and municipality set just above; the manifest then reads
        // Encerrado.
        assertTrue(processos.encerrar(mdfe), mensagens.toString());
        assertEquals("Encerrado", situacao(mdfe.getId()));
        assertFalse(processos.inclusaoCondutor(mdfe, "71428793860", "CARLOS PEREIRA"));
        mdfe.setCan_justificativa("MANIFESTO EMITIDO EM DUPLICIDADE");
        // Even with a justification long enough for a cancellation, a closed manifest cannot be
        // cancelled and keeps Encerrado.
        assertFalse(processos.cancelar(mdfe));
        assertEquals("Encerrado", situacao(mdfe.getId()));

        // A second manifest: a short justification is refused, then it is cancelled and can no longer be closed.
        Mdfe_2 outro = novoMdfe("6");
        processos.envio(outro);
        assertEquals("Autorizado", situacao(outro.getId()), mensagens.toString());
        // ERRO is too short a justification and is refused; the longer one is accepted and marks
        // the manifest Cancelado.
        outro.setCan_justificativa("ERRO");
        assertFalse(processos.cancelar(outro));
        outro.setCan_justificativa("MANIFESTO EMITIDO EM DUPLICIDADE");
        assertTrue(processos.cancelar(outro), mensagens.toString());
        assertEquals("Cancelado", situacao(outro.getId()));
        outro.setEnc_cUf("35");
        outro.setEnc_cMun("3550308");
        // A cancelled manifest is refused when closing, even with the closing fields set.
        assertFalse(processos.encerrar(outro));
    }
}
