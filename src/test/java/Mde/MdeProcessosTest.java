/*
 * Plays both sides of the NF-e distribution flow against a local SefazStandIn on a fixed port: a
 * nested ProcessoDFe subclass authorizes notes as a supplier, and MdeProcessos fetches, manifests
 * and stores them for the recipient company. Setup opens the database, fixes the default time
 * zone, creates a certificate used by both sides, points lc.sefaz.url at the server and installs
 * an MdeConfig for company 1. Messages from MdeProcessos are collected by a robot that does
 * nothing else; each step clears the list, runs, and waits for the number of messages it expects
 * before reading them. The single test relies on order: the summary fetch creates the MD-e row,
 * the manifestations need that row, and the final fetch brings the full note only after them.
 */
package Mde;

import CTeUtil.ProcessoDFe;
import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;
import NFUtil.ChaveAcessoNFe;
import SefazStub.SefazStandIn;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MD-e through MdeProcessos against the NF-e SEFAZ stand-in: the summary of a supplier's NF-e
 * addressed to the company is fetched by NSU (and a second query from the stored NSU finds nothing
 * new), then each manifestation kind is registered (an unknown kind and a short justification are
 * refused), after which the fetch brings the full note.
 */
class MdeProcessosTest {

    /**
     * The same port is used to start the server and in the supplier's getUrl.
     */
    private static final int PORTA = 18473;
    private static final String CNPJ_FORNECEDOR = "44555666000199";
    private static SefazStandIn sefaz;
    /**
     * Appended to from the robot's thread, hence synchronized.
     */
    private static final List<String> mensagens = Collections.synchronizedList(new ArrayList<>());
    private static Timer robo;
    /**
     * Set in sessao before any Fornecedor is created; getCertificado reads it.
     */
    private static File cert;

    /** The supplier's own program: signs an NF-e and sends it for authorization. */
    private static class Fornecedor extends ProcessoDFe {

        protected String getNamespace() {
            return "http://www.portalfiscal.inf.br/nfe";
        }

        protected String getCertificado() {
            return cert.getPath();
        }

        protected String getSenha() {
            return "teste123";
        }

        protected String getUrl(String servico) {
            return "http://127.0.0.1:" + PORTA + "/ws/nfe/" + servico;
        }

        protected String getPastaSchemas() {
            return "";
        }

        String emite(String destinatario, int nNF) throws Exception {
            // The key's year-month is today's in yyMM form, in line with the emission date-time
            // the note carries.
            String aamm = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyMM"));
            ChaveAcessoNFe ch = new ChaveAcessoNFe();
            String chave = ch.getChaveAcesso("35", aamm, CNPJ_FORNECEDOR, "55", "1", "1", String.valueOf(nNF), "12345678");
            // cDV is read from the same ChaveAcessoNFe after getChaveAcesso has built the key, so
            // the check digit in ide agrees with the one in the Id.
            String nfe = "<NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\"><infNFe Id=\"NFe" + chave + "\" versao=\"4.00\"><ide><cUF>35</cUF><cNF>12345678</cNF><natOp>VENDA</natOp><mod>55</mod><serie>1</serie><nNF>" + nNF + "</nNF>"
                    + "<dhEmi>" + dataHoraAgora() + "</dhEmi><tpNF>1</tpNF><tpEmis>1</tpEmis><cDV>" + ch.getCdv() + "</cDV><tpAmb>2</tpAmb></ide>"
                    + "<emit><CNPJ>" + CNPJ_FORNECEDOR + "</CNPJ><xNome>FORNECEDOR TESTE LTDA</xNome><IE>123456789</IE></emit><dest><CNPJ>" + destinatario + "</CNPJ><xNome>EMPRESA TESTE</xNome></dest>"
                    + "<det nItem=\"1\"><prod><cProd>1</cProd><xProd>ARROZ 5KG</xProd><vProd>100.00</vProd><indTot>1</indTot></prod></det><total><ICMSTot><vProd>100.00</vProd><vNF>100.00</vNF></ICMSTot></total></infNFe></NFe>";
            File f = new File("target/h13-mde/nfe-" + nNF + ".xml");
            f.getParentFile().mkdirs();
            // Written as ISO-8859-1 and signed on the infNFe element into the same target folder;
            // element 1 of the result is taken as the signed XML.
            Files.write(f.toPath(), nfe.getBytes(StandardCharsets.ISO_8859_1));
            List<String> assinado = assinarArquivo(f.getPath(), "infNFe", "target/h13-mde/", "nfe-" + nNF + "-assinada.xml");
            // The signed NFe's own namespace declaration is removed because the enclosing enviNFe
            // already declares it.
            Element ret = enviar("NFeAutorizacao4", "nfeDadosMsg", "<enviNFe xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"4.00\"><idLote>1</idLote><indSinc>1</indSinc>"
                    + assinado.get(1).replace(" xmlns=\"http://www.portalfiscal.inf.br/nfe\"", "") + "</enviNFe>", false);
            // xmlRetorno, inherited from ProcessoDFe, holds the server's answer; without 100 in it
            // the note was not authorized and the recipient's fetch would have nothing to find.
            assertTrue(xmlRetorno.contains("<cStat>100</cStat>"), xmlRetorno);
            return chave;
        }
    }

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_mde");
        // Fixes the zone used for local date-times so they do not depend on the machine running
        // the test.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));

        cert = SessaoTeste.certificado("target/test-h13-mde-cert.p12");
        sefaz = new SefazStandIn();
        sefaz.iniciar(PORTA);
        System.setProperty("lc.sefaz.url", "http://127.0.0.1:" + PORTA + "/ws/");

        MdeConfig config = new MdeConfig();
        config.setId_empresa(1);
        config.setAmbiente("2");
        config.setCodigouf("SP");
        config.setCert_tipo("A1");
        config.setCert_descricao(cert.getPath());
        config.setCert_senha("teste123");
        CyroDor_2.setMdeConfig(config);
        // A robot with no window handling, used only to collect the messages shown.
        robo = SessaoTeste.robo(mensagens, w -> { });
    }

    @AfterAll
    static void fim() {
        robo.cancel();
        sefaz.parar();
    }

    /**
     * Reads the first column of the first row, so the query must return at least one row.
     */
    private static int conta(String sql) throws Exception {
        ResultSet rs = new MdeDao().pesquisar(sql);
        rs.next();
        return rs.getInt(1);
    }

    @Test
    void buscaPorNsuEManifesta() throws Exception {
        String chave = new Fornecedor().emite("11222333000181", 321);
        new Fornecedor().emite("44555666000177", 322); // another recipient's, after ours: the first answer ends the search

        // The fetch brings the note's summary (resNFe), which makes the MD-e row.
        mensagens.clear();
        new MdeProcessos().pesquisaSEFAZ();
        // espera waits for the collected messages to reach the given count, since pesquisaSEFAZ
        // reports through a message.
        SessaoTeste.espera(mensagens, 1);
        assertTrue(mensagens.get(0).contains("138") && mensagens.get(0).contains("Quantidade: 1"), mensagens.toString());
        // The NSU stored for company 1 becomes 1 in its 15-digit form; only a summary came, so
        // mdexml stays empty.
        assertEquals("000000000000001", new MdeDao().getUltNsu(1));
        assertEquals(0, conta("select count(*) from mdexml"));

        // The next query starts from the stored NSU and finds nothing new.
        mensagens.clear();
        new MdeProcessos().pesquisaSEFAZ();
        SessaoTeste.espera(mensagens, 1);
        assertTrue(mensagens.get(0).contains("137"), mensagens.toString());

        // The MD-e row is found by the access key the supplier built.
        Mde_2 mde = new MdeDao().getMde(new MdeDao().getIdMde(chave));
        assertEquals(CNPJ_FORNECEDOR, mde.getEmitente_cnpj_cpf());
        mensagens.clear();
        MdeProcessos processos = new MdeProcessos();
        // The unknown kind 210250 cannot be turned into XML, and 210240 with CURTA fails on its
        // justification; both messages arrive and no event row is written.
        processos.enviaEvento(mde, "210250", "");
        processos.enviaEvento(mde, "210240", "CURTA");
        SessaoTeste.espera(mensagens, 2);
        assertTrue(mensagens.get(0).contains("Não foi Possível Gerar XML MD-e"), mensagens.toString());
        assertTrue(mensagens.get(1).contains("xJust"), mensagens.toString());
        assertEquals(0, conta("select count(*) from mdeevento"));

        // Each of the four accepted kinds, the last with a longer justification, must come back
        // with 135 in its message.
        for (String[] ev : new String[][]{{"210210", ""}, {"210200", ""}, {"210220", ""}, {"210240", "MERCADORIA NAO FOI ENTREGUE"}}) {
            mensagens.clear();
            processos.enviaEvento(mde, ev[0], ev[1]);
            SessaoTeste.espera(mensagens, 1);
            assertTrue(mensagens.get(0).contains("135"), ev[0] + " " + mensagens);
        }
        List<String> tipos = new ArrayList<>();
        for (MdeEvento e : new MdeDao().getListaEvento(mde.getId())) {
            tipos.add(e.getTpEvento());
        }
        // Sorted because the order getListaEvento returns is not what is checked.
        Collections.sort(tipos);
        assertEquals(List.of("210200", "210210", "210220", "210240"), tipos);

        // Once manifested, the fetch brings the full note, stored against the MD-e row.
        mensagens.clear();
        new MdeProcessos().pesquisaSEFAZ();
        SessaoTeste.espera(mensagens, 1);
        // The stored full note must point at the same MD-e row.
        assertEquals(mde.getId(), conta("select id_mde from mdexml"), mensagens.toString());
    }
}
