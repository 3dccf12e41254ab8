/*
 * Runs NF-e flows against a SefazStandIn server on a local port: notes are inserted straight into
 * the nfe tables as the emission screen would save them, sent through NfeProcessos, and their
 * results read back from the nfe columns. Setup order matters: the company row is updated before
 * it is loaded into CyroDor_2, the certificate file exists before NfeConfig points at it, and
 * lc.sefaz.url names the server's port. A dialog-closing Timer runs for the whole class; the one
 * test that must answer input dialogs stops it and restarts it in finally. All tests share the
 * database, so each builds its own client, product and note.
 */
package Nfe;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;
import MiraDex.MiraDexDao;
import SefazStub.SefazStandIn;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * NF-e through NfeProcessos against the SEFAZ stand-in: status, authorization, DANFE, CC-e,
 * cancellation and voiding a number range, each checked in the database.
 */
class NfeProcessosTest {

    private static SefazStandIn sefaz;
    private static Timer fechaDialogos;
    /**
     * One DAO serves every helper; its connection also prepares the inserts in insere.
     */
    private static final NfeDao dao = new NfeDao();

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_nfe");
        // Anything formatted through the default time zone uses America/Sao_Paulo for the rest of
        // the run.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        // The row is updated before being loaded into the session; an object loaded earlier would
        // not carry this CEP and phone.
        dao.executarSql("update empresa set cep = '01001000', telefone = '1133334444' where id = 1");
        CyroDor_2.setEmpresaSistema(new Empresa.EmpresaDao().getEmpresa(1));

        // Created under target/; its password is the one set on the config below.
        File cert = SessaoTeste.certificado("target/test-nfe-cert.p12");

        sefaz = new SefazStandIn();
        // The port must match the one in lc.sefaz.url; faturaVendaETransferenciaPelaTela points
        // the URL elsewhere for one step and sets this port back.
        sefaz.iniciar(18462);
        System.setProperty("lc.sefaz.url", "http://127.0.0.1:18462/ws/");

        NfeConfig config = new NfeConfig();
        // Matches the ambiente "2" written on every note by notaDigitada.
        config.setAmbiente("2");
        // The state comes from the company loaded into the session above.
        config.setEstado(new MiraDexDao().getEstado(CyroDor_2.getEmpresaSistema().getId_estados()));
        config.setTipo_certicado("A1");
        config.setCertigado_local(cert.getPath());
        config.setCertificado_senha("teste123");
        config.setTipo_emissao("1");
        config.setSerie("1");
        CyroDor_2.setNfeConfig(config);

        // Closes dialogs the flows open for the whole class; the @AfterAll method cancels it.
        fechaDialogos = SessaoTeste.fechaDialogos();
    }

    @AfterAll
    static void fim() {
        fechaDialogos.cancel();
        sefaz.parar();
    }

    /** Inserts a row; NF-e rows and clients are saved as their screens save them, text columns not given empty. */
    private static int insere(String tabela, Map<String, Object> valores) throws Exception {
        // Lists the table's varchar, text and longtext columns in the current database.
        ResultSet col = dao.pesquisar("select column_name from information_schema.columns where table_schema = database() and table_name = '" + tabela + "' and data_type in ('varchar', 'text', 'longtext')");
        // For tables other than produto and ncm, every text column the caller did not give is set
        // to "", and putIfAbsent keeps given values; the caller's map gains these keys, so it must
        // be mutable.
        while (!tabela.equals("produto") && !tabela.equals("ncm") && col.next()) {
            valores.putIfAbsent(col.getString(1), "");
        }
        // One placeholder per value, e.g. three values give "?, ".repeat(2) + "?)" = "?, ?, ?)";
        // at least one value is needed, as repeat(-1) throws IllegalArgumentException.
        String sql = "insert into " + tabela + " (" + String.join(", ", valores.keySet()) + ") values (" + "?, ".repeat(valores.size() - 1) + "?)";
        PreparedStatement stmt = dao.getConnection().prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS);
        int i = 1;
        // Parameters follow values() order, which matches keySet() of the same map, so each value
        // lands on its column.
        for (Object v : valores.values()) {
            stmt.setObject(i++, v);
        }
        stmt.execute();
        // The generated key of the single inserted row is the id returned.
        ResultSet rs = stmt.getGeneratedKeys();
        rs.next();
        int id = rs.getInt(1);
        stmt.close();
        return id;
    }

    /**
     * Inserts a new client on each call, always with CNPJ 11444777000161, the one the distribution
     * test later queries.
     */
    private static int cliente() throws Exception {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("nome", "CLIENTE TESTE LTDA");
        c.put("razao_social", "CLIENTE TESTE LTDA");
        c.put("tipo", "J");
        c.put("cpf_cnpj", "11444777000161");
        c.put("ie_indicador", "9");
        c.put("ie", "");
        c.put("endereco", "RUA DOIS");
        c.put("numero", "10");
        c.put("bairro", "CENTRO");
        c.put("cep", "01001000");
        c.put("telefone", "");
        c.put("id_cidade", 20);
        c.put("id_estado", 20);
        c.put("id_pais", 1);
        c.put("id_empresa", 1);
        return insere("cliente", c);
    }

    /** A note typed in the emission screen: one item, 2 x 10.50. */
    private static int notaDigitada(String numero) throws Exception {
        // Each note gets its own client and product rows.
        int idCliente = cliente();
        Map<String, Object> pr = new LinkedHashMap<>();
        pr.put("nome", "ARROZ 5KG");
        pr.put("codigo_barras", "");
        pr.put("origem_produto", "0");
        pr.put("id_unidade", 1);
        int idProduto = insere("produto", pr);

        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id_empresa", 1);
        n.put("destinatario_idcliente", idCliente);
        n.put("dados_n_nota", numero);
        n.put("dados_serie", "1");
        n.put("dados_modelo", "55");
        // The server's current time; segundaVezOMesmoNumeroERejeitado copies it from one note to
        // another to repeat the access key.
        n.put("dados_dataemissao", Util.Funcoes.getDataHoraSrv());
        n.put("dados_natuope", "VENDA");
        n.put("dados_tpnf", "1");
        n.put("dados_destinooperacao", "1");
        n.put("dados_tpemis", "1");
        n.put("dados_finalidade", "1");
        n.put("dados_conssumidorfinal", "1");
        n.put("dados_indicadorpresenca", "1");
        n.put("dados_indintermed", "");
        n.put("ambiente", "2");
        n.put("trans_modfrente", "9");
        for (String vazio : new String[]{"compra_xcont", "compra_xnemp", "compra_xped", "exporta_ufsaidapais", "exporta_xlocdespacho", "exporta_xlocexporta",
            "inf_intfisco", "inf_intcon", "trans_placaveiculo", "trans_rntc", "trans_ufplaca", "vol_especie", "vol_marca", "vol_numeracao", "vol_quantidade", "fat_nfat"}) {
            n.put(vazio, "");
        }
        // Totals agree with the item: 2 x 10.50 = 21.0 for products, note, item total and payment.
        n.put("calc_valortotalprod", 21.0);
        n.put("calc_valortotalnota", 21.0);
        n.put("situacao", "EM DIGITACAO");
        int idNfe = insere("nfe", n);

        Map<String, Object> ncm = new LinkedHashMap<>();
        ncm.put("codigo", "10063021");
        ncm.put("descricao", "ARROZ");
        ncm.put("ativo", "1");
        // ncm rows skip the text fill in insere, so only these three columns are set.
        int idNcm = insere("ncm", ncm);

        Map<String, Object> d = new LinkedHashMap<>();
        // cfop and cst ids are looked up by their codes rather than fixed.
        d.put("id_cfop", id("select id from cfop where codigocfop = '5102'"));
        d.put("id_cst", id("select id from cst where codigotributario = '102'"));
        d.put("id_ncm", idNcm);
        d.put("id_unidade", 1);
        d.put("id_nfe", idNfe);
        d.put("id_produto", idProduto);
        d.put("item", "1");
        d.put("quantidade", 2.0);
        d.put("preco", 10.5);
        d.put("total", 21.0);
        d.put("subtotal", 21.0);
        d.put("qtrib", 2.0);
        d.put("ucom", "UN");
        d.put("utrib", "UN");
        d.put("orig", "0");
        d.put("cst", "102");
        d.put("ipi", "53");
        d.put("ipi_cenq", "999");
        d.put("pis", "49");
        d.put("cofins", "49");
        d.put("prod_indtot", "1");
        insere("nfedet", d);

        Map<String, Object> pg = new LinkedHashMap<>();
        pg.put("id_nfe", idNfe);
        pg.put("indPag", "0");
        pg.put("detTpag", "01");
        pg.put("detVpag", 21.0);
        // detVpag matches the note total of 21.0.
        insere("nfepag", pg);
        return idNfe;
    }

    /**
     * Returns column 1 of the first row; the tests also use it for counts and other numeric
     * columns.
     */
    private static int id(String sql) throws Exception {
        ResultSet rs = dao.pesquisar(sql);
        rs.next();
        return rs.getInt(1);
    }

    private static String coluna(int idNfe, String coluna) throws Exception {
        // Reads one column of the note as text; the column name goes into the SQL as given.
        ResultSet rs = dao.pesquisar("select " + coluna + " from nfe where id = " + idNfe);
        rs.next();
        return rs.getString(1);
    }

    @Test
    void emiteImprimeCorrigeCancelaEInutiliza() throws Exception {
        NfeProcessos processos = new NfeProcessos();
        // Service status is queried before the first send.
        processos.consultarServico();

        int idNfe = notaDigitada("1");
        Nfe_2 nfe = dao.getNfe(idNfe);
        // transmitir writes its result into the nfe row: situacao, protocolo and xml are read back
        // from there.
        processos.transmitir(nfe);
        assertEquals("Autorizado o uso da NF-e", coluna(idNfe, "situacao"));
        assertEquals(15, coluna(idNfe, "protocolo").length());
        // 2 x 10.50 gives vNF 21.00.
        assertTrue(coluna(idNfe, "xml").contains("<vNF>21.00</vNF>"));

        // Reloaded so the XML and key used by the following steps come from what the send stored.
        nfe = dao.getNfe(idNfe);
        // The DANFE bytes are only checked to exceed 1000.
        assertTrue(new NfeImpressao().gerarPDF(nfe.getXml()).length > 1000);

        NfeCce cce = new NfeCce();
        cce.setId_nfe(idNfe);
        cce.setChave_nfe(nfe.getChave_nfe());
        cce.setSequencia("1");
        cce.setMotivo_correcao("CORRIGE O ENDERECO DE ENTREGA PARA RUA TRES");
        // The correction is stored in nfecce with its cstatus, expected as 135.
        processos.cartaCorrecao(cce, nfe);
        ResultSet rs = dao.pesquisar("select cstatus from nfecce where id_nfe = " + idNfe);
        assertTrue(rs.next());
        assertEquals("135", rs.getString(1));

        nfe.setCancel_justifica("NOTA EMITIDA COM ERRO DE DIGITACAO");
        // Cancels with the reloaded note and its justification; the row's situacao becomes
        // Cancelada.
        processos.cancelar(nfe);
        assertEquals("Cancelada", coluna(idNfe, "situacao"));

        // Voids numbers 2 to 5 of series 1, model 55, under the CNPJ also read as emitter from the
        // imported XML.
        NfeInutilizacao inut = new NfeInutilizacao();
        inut.setCnpj("11222333000181");
        inut.setAno("26");
        inut.setModelo("55");
        inut.setSerie("1");
        inut.setNnfini("2");
        inut.setNnffin("5");
        inut.setXjust("NUMERACAO PULADA POR FALHA NO SISTEMA");
        processos.inutilizacao(inut);
        rs = dao.pesquisar("select cstatus, nprot from nfeinutilizacao where nnfini = '2'");
        assertTrue(rs.next());
        // Status 102 is expected for the voided range.
        assertEquals("102", rs.getString(1));
        // A number inside the voided range is refused (206).
        int voidado = notaDigitada("3");
        processos.transmitir(dao.getNfe(voidado));
        assertTrue(coluna(voidado, "situacao").contains("inutilizada"), coluna(voidado, "situacao"));
    }

    @Test
    void destinatarioRecebePelaDistribuicaoEImportaOXml() throws Exception {
        // Note 10 goes to the client created inside notaDigitada.
        int idNfe = notaDigitada("10");
        new NfeProcessos().transmitir(dao.getNfe(idNfe));
        String chave = coluna(idNfe, "chave_nfe");

        // The client (CNPJ 11444777000161) asks the national environment for its documents.
        NFeProcessos.NFeDistribuicao dist = new NFeProcessos.NFeDistribuicao();
        // The returned list's element 0 is validated and element 1 is what gets sent.
        java.util.List<String> pedido = dist.gerarXMLDistNsu("11444777000161", "0");
        assertEquals("1", dist.validar(pedido.get(0)).get(0));
        br.inf.portalfiscal.NFeDistribuicaoDFe.RetDistDFeInt ret = dist.transmitir(pedido.get(1));
        assertEquals("138", ret.getCStat());
        // Until it manifests, the recipient gets the note's summary only.
        java.util.List<String> schemas = new java.util.ArrayList<>();
        // Every client made by cliente() has the same CNPJ, so other tests' notes come back too;
        // each DocZip is unzipped to text and kept only when it carries this note's key.
        for (br.inf.portalfiscal.NFeDistribuicaoDFe.RetDistDFeInt.LoteDistDFeInt.DocZip doc : ret.getLoteDistDFeInt().getDocZip()) {
            if (NFUtil.GzipUtils.toXmlString(doc.getValue()).contains("<chNFe>" + chave + "</chNFe>")) {
                schemas.add(doc.getSchema());
            }
        }
        assertEquals(java.util.List.of("resNFe_v1.01.xsd"), schemas);
        // A CNPJ no note was issued to gets 137 instead of 138.
        assertEquals("137", dist.transmitir(dist.gerarXMLDistNsu("99999999000191", "0").get(1)).getCStat());

        // The XML the issuer sends along with the goods is imported as an incoming note.
        File arquivo = new File("target/test-nfe-importada.xml");
        // The authorized XML is saved as UTF-8 under target/ for the importer.
        java.nio.file.Files.write(arquivo.toPath(), coluna(idNfe, "xml").getBytes("UTF-8"));
        Util.NfeImportaXML importa = new Util.NfeImportaXML(arquivo.getPath(), false);
        // The emitter read back is 11222333000181, the CNPJ also used for voiding numbers.
        assertEquals("11222333000181", importa.getEmitente().getCnpj());
        assertEquals(1, importa.getProdutos().size());
        assertEquals(chave, importa.getNfe().getChave_nfe());
    }

    @Test
    void segundaVezOMesmoNumeroERejeitado() throws Exception {
        int primeira = notaDigitada("20");
        new NfeProcessos().transmitir(dao.getNfe(primeira));
        assertEquals("Autorizado o uso da NF-e", coluna(primeira, "situacao"));
        // Same number, series and date: same access key, so SEFAZ answers duplicity (204).
        int segunda = notaDigitada("20");
        // The date read as text is written back quoted into the second note's row.
        dao.executarSql("update nfe set dados_dataemissao = '" + coluna(primeira, "dados_dataemissao") + "' where id = " + segunda);
        new NfeProcessos().transmitir(dao.getNfe(segunda));
        assertTrue(coluna(segunda, "situacao").contains("Duplicidade"));
        // The rejected note is left with an empty protocol.
        assertEquals("", coluna(segunda, "protocolo"));
        // The rejected note leaves the authorized one's processed file as it was.
        String proc = new String(java.nio.file.Files.readAllBytes(new File("NFeArq/NfeProc/" + coluna(primeira, "chave_nfe") + "-procNFe.xml").toPath()), "ISO-8859-1");
        assertTrue(proc.contains("<nProt>" + coluna(primeira, "protocolo") + "</nProt>"), proc);
    }

    /** Both generators' XML for one item, as the emission screen and the invoicing write it. */
    private static String[] xmls(int idNfe) throws Exception {
        Nfe_2 nfe = dao.getNfe(idNfe);
        // NfeArqXml reads the note by id, while the invoicing generator takes the object, so its
        // items and payments are loaded onto it first.
        nfe.setListaNfeDet(dao.getNfeDet(idNfe));
        nfe.setListaNfePag(dao.getNfePag(idNfe));
        // Index 3 of each generator's returned list is checked as XML text; [0] is the emission
        // screen's, [1] the invoicing's.
        return new String[]{new NfeArqXml().gerarNFe("target/", idNfe).get(3), new Faturamento.FaturamentoNfeArqXml().gerarXml("target/", nfe).get(3)};
    }

    /** A fuel item under CST 60, then the same item under CST 61, with IPI by rate and PIS/COFINS CST 50. */
    @Test
    void itemComStRetidoMonofasicoEIpiPorAliquota() throws Exception {
        int idNfe = notaDigitada("30");
        // Worked figures: IPI 10% of 21 = 2.10, PIS 1.65% of 21 = 0.3465 stored as 0.35, COFINS
        // 7.6% of 21 = 1.596 stored as 1.60.
        dao.executarSql("update nfedet set id_cst = " + id("select id from cst where codigotributario = '60'") + ", cprodanp = '320102001', comb_descanp = 'GASOLINA C COMUM', ufcons = 'SP',"
                + " vbcstret = 100, vicmsstret = 18, ipi = '50', ipi_cenq = '999', ipi_tipocalc = '%', ipi_pipi = 10, ipi_vbc = 21, ipi_vipi = 2.1,"
                + " pis = '50', pis_tipocalc = '%', pis_vbc = 21, pis_ppis = 1.65, pis_vpis = 0.35, cofins = '50', cofins_tipocalc = '%', cofins_vbc = 21, cofins_pcofins = 7.6, cofins_vcofins = 1.6 where id_nfe = " + idNfe);
        String[] xml60 = xmls(idNfe);
        for (String xml : xml60) {
            // The retained base and value, 100 and 18, are expected again as the destination ones,
            // in both XMLs.
            assertTrue(xml.contains("<vBCSTRet>100.00</vBCSTRet><vICMSSTRet>18.00</vICMSSTRet><vBCSTDest>100.00</vBCSTDest><vICMSSTDest>18.00</vICMSSTDest>"), xml);
            assertTrue(xml.contains("<PISOutr><CST>50</CST><vBC>21.00</vBC>") && xml.contains("<COFINSOutr><CST>50</CST><vBC>21.00</vBC>"), xml);
        }
        // The invoicing writes no IPI of the item; the emission screen's note does.
        assertTrue(xml60[0].contains("<IPITrib><CST>50</CST><vBC>21.00</vBC><pIPI>10.0000</pIPI><vIPI>2.10</vIPI></IPITrib>"), xml60[0]);

        // 2 litres with 3.00 of ICMS retained: 1.5000 a litre.
        dao.executarSql("insert into cst (codigotributario, descricao, codigofiscal, icms, ativo, tabela, pode_nfe, pode_cte) values ('61', 'Tributacao monofasica sobre combustiveis cobrada anteriormente', '', 0, '1', 'A', 'SIM', 'NAO')");
        dao.executarSql("update nfedet set id_cst = " + id("select id from cst where codigotributario = '61'") + ", vicmsstret = 3 where id_nfe = " + idNfe);
        for (String xml : xmls(idNfe)) {
            // qBCMonoRet is the item quantity 2, and 3.00 / 2 = 1.5000.
            assertTrue(xml.contains("<qBCMonoRet>2.0000</qBCMonoRet><adRemICMSRet>1.5000</adRemICMSRet><vICMSMonoRet>3.00</vICMSMonoRet>"), xml);
        }
    }

    /** Two products of one tax group (CSOSN 102, CFOP 5102), entered through the product screen with the group chosen there. */
    private static int[] produtos() throws Exception {
        // LinkedHashMap copies make Map.of's immutable maps writable, which the text fill in
        // insere needs for ixvino and the other tables it fills.
        int idNcm = insere("ncm", new LinkedHashMap<>(Map.of("codigo", "10063021", "descricao", "ARROZ", "ativo", "1")));
        Map<String, Object> g = new LinkedHashMap<>(Map.of("nome", "TRIBUTADO", "uf", "SP", "ncm", "10063021", "id_ncm", idNcm, "origem", "0",
                "pis_saida", "49", "cofins_saida", "49", "icms_pode_desonerado", "NAO", "ativo", "1"));
        // Added after the copy, since Map.of takes at most ten pairs and this group needs eleven.
        g.put("id_cst", id("select id from cst where codigotributario = '102'"));
        g.put("id_cfop", id("select id from cfop where codigocfop = '5102'"));
        insere("ixvino", g);
        // One product screen is reused for both products, cleared with Novo after each save.
        Produto.ProdutoTela tela = new Produto.ProdutoTela(null, false);
        int[] p = new int[2];
        for (int i = 0; i < 2; i++) {
            String nome = i == 0 ? "ARROZ 5KG" : "FEIJAO 1KG";
            for (String[] c : new String[][]{{"jcb_unidade", "UN"}, {"jcb_categoria", "GERAL"}, {"jcb_ixviNo", "TRIBUTADO"}, {"jtf_ncm", "10063021"}, {"jtf_nome", nome}}) {
                Object campo = SessaoTeste.campo(tela, c[0]);
                // Each field is set on the Swing thread through naTela; combos take the item text,
                // text fields the value.
                SessaoTeste.naTela(() -> {
                    if (campo instanceof javax.swing.JComboBox) {
                        ((javax.swing.JComboBox<?>) campo).setSelectedItem(c[1]);
                    } else {
                        ((javax.swing.JTextField) campo).setText(c[1]);
                    }
                });
            }
            // Both products are priced 10.5 on the screen; the sale below sets its own price per
            // item.
            SessaoTeste.<newpackage.CampoValorNumerico>campo(tela, "jtf_precoVenda").setText(10.5);
            SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Salvar"));
            // The code shown after saving is taken as the new product's id.
            p[i] = Integer.parseInt(SessaoTeste.<javax.swing.JTextField>campo(tela, "jtf_codigo").getText());
            SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Novo"));
        }
        return p;
    }

    /** The emission screen invoices a sale and a transfer of two items each, given their codes as the user types them. */
    @Test
    void faturaVendaETransferenciaPelaTela() throws Exception {
        int[] p = produtos();
        int idCliente = cliente();
        int idNatureza = insere("sytebex", new LinkedHashMap<>(Map.of("nome", "VENDA DE MERCADORIA", "ativo", "1", "pode_excluiricmsbasecalcpiscofins", "N",
                "pode_excluiricmsdesonbasecalcpiscofins", "N", "usa_cclasstriboperacao", "N")));
        // Sale total 31.0 = 2 x 10.5 + 2 x 5.0, matching the two items inserted below; the
        // transfer's cost total is the same 31.0.
        int idVenda = insere("venda", new LinkedHashMap<>(Map.of("id_empresa", 1, "id_cliente", idCliente, "id_sytebex", idNatureza, "status", "VN",
                "data_hora", Util.Funcoes.getDataHoraSrv(), "total", 31.0, "sub_total", 31.0)));
        int idTransf = insere("transferencia", new LinkedHashMap<>(Map.of("id_empresa", 1, "id_empresadestino", 1, "id_cliente", idCliente, "id_sytebex", idNatureza,
                "tipo", "TS", "status", "OK", "data_hora", Util.Funcoes.getDataHoraSrv(), "total_custo", 31.0)));
        for (int i = 0; i < 2; i++) {
            double preco = i == 0 ? 10.5 : 5.0;
            // Items are numbered "001" and "002".
            insere("vendadet", new LinkedHashMap<>(Map.of("id_venda", idVenda, "id_produto", p[i], "item", "00" + (i + 1), "quantidade", 2.0, "preco", preco,
                    "total", 2 * preco, "sub_total", 2 * preco, "status", "OK")));
            insere("transferenciadet", new LinkedHashMap<>(Map.of("id_transferencia", idTransf, "id_produto", p[i], "id_unidade", 1, "quantidade", 2.0,
                    "preco_custo", preco, "total_custo", 2 * preco)));
        }
        // One payment of the whole 31.0 for the sale.
        insere("recebimento", new LinkedHashMap<>(Map.of("id_empresa", 1, "id_controle", idVenda, "tipo", "VN", "id_pagamento", 1, "valor", 31.0, "valor_original", 31.0)));

        // The code typed in the screen's input dialog.
        String[] codigo = new String[1];
        // The class-wide closer is stopped here, since it could close the input dialog before it
        // gets the code; it is restarted in finally for later tests and for the @AfterAll cancel.
        fechaDialogos.cancel();
        Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
            // Any window holding a JOptionPane gets the current code as input and OK, so codigo[0]
            // must be set before each click.
            javax.swing.JOptionPane op = SessaoTeste.acha(w, javax.swing.JOptionPane.class, o -> true);
            if (op != null) {
                op.setInputValue(codigo[0]);
                op.setValue(javax.swing.JOptionPane.OK_OPTION);
            }
        });
        try {
            NfeTelaEmissor tela = new NfeTelaEmissor(null, false);
            codigo[0] = "" + idVenda;
            // SEFAZ out of reach when the sale is invoiced: its note is sent again from the list.
            System.setProperty("lc.sefaz.url", "http://127.0.0.1:1/ws/");
            SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Faturar Venda"));
            System.setProperty("lc.sefaz.url", "http://127.0.0.1:18462/ws/");
            javax.swing.JTable tabela = SessaoTeste.campo(tela, "tabela");
            SessaoTeste.naTela(() -> {
                // The note resent is row 0 of the screen's list.
                tabela.setRowSelectionInterval(0, 0);
                SessaoTeste.clica(tela, "Transmitir");
            });
            codigo[0] = "" + idTransf;
            SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Faturar Transferência"));
            // Asked again, each names the note it has instead of sending a second one.
            SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Faturar Transferência"));
            codigo[0] = "" + idVenda;
            SessaoTeste.naTela(() -> SessaoTeste.clica(tela, "Faturar Venda"));
        } finally {
            robo.cancel();
            fechaDialogos = SessaoTeste.fechaDialogos();
        }
        for (String origem : new String[]{"id_venda = " + idVenda, "id_transferencia = " + idTransf}) {
            int idNfe = id("select max(id) from nfe where " + origem);
            // Exactly one note per origin, though each was asked for twice.
            assertEquals(1, id("select count(*) from nfe where " + origem));
            assertEquals("Autorizado o uso da NF-e", coluna(idNfe, "situacao"), SessaoTeste.MENSAGENS.toString());
            assertEquals(2, id("select count(*) from nfedet where id_nfe = " + idNfe));
            // vProd 31.00 = 21.00 + 10.00 in both notes.
            assertTrue(coluna(idNfe, "xml").contains("<vProd>31.00</vProd>"), coluna(idNfe, "xml"));
        }
        // The sale's nf and the transfer's nfe columns must hold their notes' numbers.
        assertEquals(id("select dados_n_nota from nfe where id_venda = " + idVenda), id("select nf from venda where id = " + idVenda));
        // One recebimento of tipo VF is expected for the sale.
        assertEquals(1, id("select count(*) from recebimento where id_controle = " + idVenda + " and tipo = 'VF'"));
        assertEquals(id("select dados_n_nota from nfe where id_transferencia = " + idTransf), id("select nfe from transferencia where id = " + idTransf));
        // The second Faturar Venda must report the number and state of the note the sale already
        // has.
        String aviso = "Venda já faturada na NF-e nº " + id("select nf from venda where id = " + idVenda) + " (Autorizado o uso da NF-e)";
        assertTrue(SessaoTeste.MENSAGENS.stream().anyMatch(m -> m.contains(aviso)), SessaoTeste.MENSAGENS.toString());
    }
}
