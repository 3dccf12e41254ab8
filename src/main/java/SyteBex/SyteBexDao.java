package SyteBex;

import Cfop.CfopDao;

import Conecxao.GenericDAO;

import Cst.CstDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class SyteBexDao extends GenericDAO {

    private CfopDao cfopDao = new CfopDao();

    /**
     * Inserts the operation and its CFOP rules as one transaction: either both are saved or
     * neither is. The helper methods call getConnection() themselves, so their statements join
     * this transaction only when getConnection() returns the same connection as com.
     */
    public void inserir(SyteBex_2 syteBex) throws Exception {

        Connection com = getConnection();

        com.setAutoCommit(false);

        try {

            inserirSyteBex(syteBex);

            inserirNaturezaRegraCFOP(syteBex);

            com.commit();

        } catch (Exception ex) {

            // Undoes the operation row when any CFOP insert fails, so no operation is left without
            // its rules.
            com.rollback();

            // Only the message of the original exception is kept in the new one. Its type and
            // stack trace are not carried over.
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());

        } finally {

            // Restores autocommit whether the commit succeeded or not, so later callers on this
            // connection are not left inside an open transaction.
            com.setAutoCommit(true);

        }

    }

    private void inserirSyteBex(SyteBex_2 syteBex) throws Exception {
        // There are 22 placeholders here, and their order must match the setters below. Adding a
        // column means adding one "?" and renumbering every later index.
        String sql = "INSERT INTO sytebex "
                + "(nome, tipooperacao, tipomovimentacao, geracreditoicms, "
                + "geracreditopiscofins, abatecreditoicmspiscofinscusto, movimentaestoque, calculacustomedio, "
                + "considera_frete_baseicms, considera_ipi_baseicms, considera_outrasdespesas_baseicms, considera_seguro_baseicms, "
                + "pode_excluiricmsbasecalcpiscofins, pode_excluiricmsdesonbasecalcpiscofins, datahora_cadastro, datahora_alteracao, "
                + "ativo, onerosa, usa_cclasstriboperacao, id_cclasstrib, cbs_aliquota, diferimento_aliquota) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?);";

        // The id is not part of this insert and is not read back from the database.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, syteBex.getNome());
        stmt.setString(2, syteBex.getTipoOperacao());
        stmt.setString(3, syteBex.getTipoMovimentacao());
        stmt.setString(4, syteBex.getGeraCreditoIcms());
        stmt.setString(5, syteBex.getGeraCreditoPisCofins());
        stmt.setString(6, syteBex.getAbateCreditoIcmsPisCofinsCusto());
        stmt.setString(7, syteBex.getMovimentaEstoque());
        stmt.setString(8, syteBex.getCalculaCustoMedio());
        stmt.setString(9, syteBex.getConsideraFreteBaseIcms());
        stmt.setString(10, syteBex.getConsideraIpiBaseIcms());
        stmt.setString(11, syteBex.getConsideraOutrasDespesasBaseIcms());
        stmt.setString(12, syteBex.getConsideraSeguroBaseIcms());
        stmt.setString(13, syteBex.getPode_excluirIcmsBaseCalcPisCofins());
        stmt.setString(14, syteBex.getPode_excluirIcmsDesonBaseCalcPisCofins());
        stmt.setString(15, syteBex.getDatahora_cadastro());
        stmt.setString(16, syteBex.getDatahora_alteracao());
        stmt.setString(17, syteBex.getAtivo());
        stmt.setString(18, syteBex.getOnerosa());
        stmt.setString(19, syteBex.getUsa_cclasstriboperacao());
        stmt.setInt(20, syteBex.getId_cclasstrib());
        stmt.setDouble(21, syteBex.getCbs_aliquota());
        stmt.setDouble(22, syteBex.getDiferimento_aliquota());
        stmt.execute();
        stmt.close();
    }

    /**
     * Every rule row is linked through syteBex.getId(). The object must already hold the
     * id of the operation row, because the insert above never sets it.
     */
    private void inserirNaturezaRegraCFOP(SyteBex_2 syteBex) throws Exception {
        String sql = "insert into naturezaoperacaocfop (id_sytebex, id_cfoporigem, id_cfopaplicado) "
                + "values (?, ?, ?);";
        // An empty list inserts no rules. Each pair of origin and applied CFOP becomes its own
        // row.
        for (SyteBexCfop syteBexRegra : syteBex.getListaSyteBexCfop()) {
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, syteBex.getId());
            stmt.setInt(2, syteBexRegra.getId_cfoporigem());
            stmt.setInt(3, syteBexRegra.getId_cfopaplicado());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Replaces the operation and its whole set of CFOP rules in one transaction. datahora_cadastro
     * is not touched, so the creation timestamp survives edits.
     */
    public void alterar(SyteBex_2 syteBex) throws Exception {
        String sql;
        try {
            // The update, the delete and the re-inserts must share this connection for the
            // rollback below to cover all three.
            getConnection().setAutoCommit(false); // Inicia a transação

            // 1. Atualizar a natureza da operação (sem os campos de CFOP)
            sql = "UPDATE sytebex SET "
                    + "nome = ?, tipooperacao = ?, tipomovimentacao = ?, "
                    + "geracreditoicms = ?, geracreditopiscofins = ?, abatecreditoicmspiscofinscusto = ?, "
                    + "movimentaestoque = ?, calculacustomedio = ?, "
                    + "considera_frete_baseicms = ?, considera_ipi_baseicms = ?, "
                    + "considera_outrasdespesas_baseicms = ?, considera_seguro_baseicms = ?, "
                    + "pode_excluiricmsbasecalcpiscofins = ?, pode_excluiricmsdesonbasecalcpiscofins = ?, "
                    + "onerosa = ?, usa_cclasstriboperacao = ?, id_cclasstrib = ?, cbs_aliquota = ?, diferimento_aliquota = ?, "
                    + "datahora_alteracao = ?, ativo = ? WHERE id = ?;";

            // Parameter order differs from the insert. datahora_alteracao is 20, ativo is 21 and
            // the WHERE id is 22, after the tax fields at 15 to 19.
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setString(1, syteBex.getNome());
            stmt.setString(2, syteBex.getTipoOperacao());
            stmt.setString(3, syteBex.getTipoMovimentacao());
            stmt.setString(4, syteBex.getGeraCreditoIcms());
            stmt.setString(5, syteBex.getGeraCreditoPisCofins());
            stmt.setString(6, syteBex.getAbateCreditoIcmsPisCofinsCusto());
            stmt.setString(7, syteBex.getMovimentaEstoque());
            stmt.setString(8, syteBex.getCalculaCustoMedio());
            stmt.setString(9, syteBex.getConsideraFreteBaseIcms());
            stmt.setString(10, syteBex.getConsideraIpiBaseIcms());
            stmt.setString(11, syteBex.getConsideraOutrasDespesasBaseIcms());
            stmt.setString(12, syteBex.getConsideraSeguroBaseIcms());
            stmt.setString(13, syteBex.getPode_excluirIcmsBaseCalcPisCofins());
            stmt.setString(14, syteBex.getPode_excluirIcmsDesonBaseCalcPisCofins());
            stmt.setString(15, syteBex.getOnerosa());
            stmt.setString(16, syteBex.getUsa_cclasstriboperacao());
            stmt.setInt(17, syteBex.getId_cclasstrib());
            stmt.setDouble(18, syteBex.getCbs_aliquota());
            stmt.setDouble(19, syteBex.getDiferimento_aliquota());
            stmt.setString(20, syteBex.getDatahora_alteracao());
            stmt.setString(21, syteBex.getAtivo());
            stmt.setInt(22, syteBex.getId());

            stmt.executeUpdate();
            stmt.close();

            // 2. Apagar todos os CFOPs existentes para esta natureza da operação.
            PreparedStatement stmtDelete = getConnection().prepareStatement("DELETE FROM naturezaoperacaocfop WHERE id_sytebex = ?;");
            // Deleting before re-inserting means any rule missing from the list is dropped. An
            // empty list leaves the operation with no CFOP rules at all.
            stmtDelete.setInt(1, syteBex.getId());
            stmtDelete.execute();
            stmtDelete.close();

            // 3. Inserir os CFOPs atualizados.
            // A lista `getListaSyteBexCfop()` deve conter a lista COMPLETA e atualizada.
            for (SyteBexCfop noc : syteBex.getListaSyteBexCfop()) {
                sql = "INSERT INTO naturezaoperacaocfop (id_sytebex, id_cfoporigem, id_cfopaplicado) VALUES (?, ?, ?);";
                PreparedStatement stmtInsertCfop = getConnection().prepareStatement(sql);
                stmtInsertCfop.setInt(1, syteBex.getId());
                stmtInsertCfop.setInt(2, noc.getId_cfoporigem());
                stmtInsertCfop.setInt(3, noc.getId_cfopaplicado());
                stmtInsertCfop.executeUpdate();
                stmtInsertCfop.close();

            }
            getConnection().commit(); // Se tudo der certo, confirma a transação

        } catch (Exception ex) {
            // Rolls back the update and the delete too, so a failed re-insert does not leave the
            // operation stripped of its rules.
            getConnection().rollback(); // Se algo der errado, desfaz todas as alterações

            // Unlike inserir, this rethrows the original exception unchanged.
            throw ex;
        } finally {
            getConnection().setAutoCommit(true); // Garante que a conexão volte ao modo padrão

        }
    }

    /**
     * Loads one operation with its tax classification and its CFOP rules, each rule resolved to
     * full Cfop objects.
     */
    public SyteBex_2 getSyteBexPorId(int id_sytebex) throws Exception {
        SyteBex_2 syteBex = new SyteBex_2();

        // 1. Buscar a Natureza da Operação principal
        PreparedStatement stmt = getConnection().
                prepareStatement("select * from sytebex where id = '" + id_sytebex + "';");
        ResultSet rs = stmt.executeQuery();
        // When no row matches, the new empty object is returned. Its CFOP list is still queried
        // below, using whatever id the object holds by default.
        if (rs.next()) {
            syteBex = new SyteBex_2();
            syteBex.setId(rs.getInt("id"));
            syteBex.setNome(rs.getString("nome"));
            syteBex.setTipoOperacao(rs.getString("tipooperacao"));
            syteBex.setTipoMovimentacao(rs.getString("tipomovimentacao"));
            syteBex.setGeraCreditoIcms(rs.getString("geracreditoicms"));
            syteBex.setGeraCreditoPisCofins(rs.getString("geracreditopiscofins"));
            syteBex.setAbateCreditoIcmsPisCofinsCusto(rs.getString("abatecreditoicmspiscofinscusto"));
            syteBex.setMovimentaEstoque(rs.getString("movimentaestoque"));
            syteBex.setCalculaCustoMedio(rs.getString("calculacustomedio"));
            syteBex.setConsideraFreteBaseIcms(rs.getString("considera_frete_baseicms"));
            syteBex.setConsideraIpiBaseIcms(rs.getString("considera_ipi_baseicms"));
            syteBex.setConsideraOutrasDespesasBaseIcms(rs.getString("considera_outrasdespesas_baseicms"));
            syteBex.setConsideraSeguroBaseIcms(rs.getString("considera_seguro_baseicms"));
            syteBex.setPode_excluirIcmsBaseCalcPisCofins(rs.getString("pode_excluirIcmsBaseCalcPisCofins"));
            syteBex.setPode_excluirIcmsDesonBaseCalcPisCofins(rs.getString("pode_excluiricmsdesonbasecalcpiscofins"));
            syteBex.setOnerosa(rs.getString("onerosa"));
            syteBex.setUsa_cclasstriboperacao(rs.getString("usa_cclasstriboperacao"));
            syteBex.setId_cclasstrib(rs.getInt("id_cclasstrib"));
            syteBex.setCbs_aliquota(rs.getDouble("cbs_aliquota"));
            syteBex.setDiferimento_aliquota(rs.getDouble("diferimento_aliquota"));
            syteBex.setDatahora_cadastro(rs.getString("datahora_cadastro"));
            syteBex.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            syteBex.setAtivo(rs.getString("ativo"));
            syteBex.setcClassTrib(new CstDao().getCClassTrib(syteBex.getId_cclasstrib()));
            // This dereferences the result of getCClassTrib, so every operation needs a
            // classification record that getCClassTrib can return for its id_cclasstrib.
            syteBex.setCClassTribCst(new CstDao().getcClassTribCst(syteBex.getcClassTrib().getCst()));
        }
        rs.close();
        stmt.close();

        // 2. Buscar a lista de CFOPs associados a esta Natureza da Operação
        ArrayList<SyteBexCfop> listaCfop = new ArrayList<>();
        // This query runs after the first result set is closed, so only one result set is open on
        // the connection at a time.
        stmt = getConnection().prepareStatement("select * from naturezaoperacaocfop where id_sytebex = " + syteBex.getId() + " ;");
        rs = stmt.executeQuery();
        while (rs.next()) {
            SyteBexCfop noc = new SyteBexCfop();
            noc.setId(rs.getInt("id"));
            noc.setId_sytebex(rs.getInt("id_sytebex"));
            noc.setId_cfoporigem(rs.getInt("id_cfoporigem"));
            noc.setId_cfopaplicado(rs.getInt("id_cfopaplicado"));

            // Buscar e atribuir os objetos Cfop completos
            noc.setCfopOrigem(cfopDao.getCfop(noc.getId_cfoporigem()));
            noc.setCfopAplicado(cfopDao.getCfop(noc.getId_cfopaplicado()));

            listaCfop.add(noc);
        }
        rs.close();
        stmt.close();

        // Atribuir a lista de CFOPs ao objeto SyteBex
        syteBex.setListaSyteBexCfop(listaCfop);

        // Retornar o objeto completo
        return syteBex;
    }

    /**
     * Returns every operation, active or not, in database order. This is one query for the
     * operations, then one query per operation for its rules, plus two CFOP lookups per rule.
     */
    public ArrayList<SyteBex_2> getListaSyteBex() throws Exception {
        ArrayList<SyteBex_2> lista = new ArrayList<>();

        // 1. Buscar todas as Naturezas de Operação principais
        PreparedStatement stmt = getConnection().prepareStatement("select * from sytebex;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SyteBex_2 syteBex = new SyteBex_2();
            syteBex.setId(rs.getInt("id"));
            syteBex.setNome(rs.getString("nome"));
            syteBex.setTipoOperacao(rs.getString("tipooperacao"));
            syteBex.setTipoMovimentacao(rs.getString("tipomovimentacao"));
            syteBex.setGeraCreditoIcms(rs.getString("geracreditoicms"));
            syteBex.setGeraCreditoPisCofins(rs.getString("geracreditopiscofins"));
            syteBex.setAbateCreditoIcmsPisCofinsCusto(rs.getString("abatecreditoicmspiscofinscusto"));
            syteBex.setMovimentaEstoque(rs.getString("movimentaestoque"));
            syteBex.setCalculaCustoMedio(rs.getString("calculacustomedio"));
            syteBex.setConsideraFreteBaseIcms(rs.getString("considera_frete_baseicms"));
            syteBex.setConsideraIpiBaseIcms(rs.getString("considera_ipi_baseicms"));
            syteBex.setConsideraOutrasDespesasBaseIcms(rs.getString("considera_outrasdespesas_baseicms"));
            syteBex.setConsideraSeguroBaseIcms(rs.getString("considera_seguro_baseicms"));
            syteBex.setPode_excluirIcmsBaseCalcPisCofins(rs.getString("pode_excluirIcmsBaseCalcPisCofins"));
            syteBex.setPode_excluirIcmsDesonBaseCalcPisCofins(rs.getString("pode_excluiricmsdesonbasecalcpiscofins"));
            syteBex.setOnerosa(rs.getString("onerosa"));
            syteBex.setUsa_cclasstriboperacao(rs.getString("usa_cclasstriboperacao"));
            syteBex.setId_cclasstrib(rs.getInt("id_cclasstrib"));
            syteBex.setCbs_aliquota(rs.getDouble("cbs_aliquota"));
            syteBex.setDiferimento_aliquota(rs.getDouble("diferimento_aliquota"));
            syteBex.setDatahora_cadastro(rs.getString("datahora_cadastro"));
            syteBex.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            syteBex.setAtivo(rs.getString("ativo"));
            syteBex.setcClassTrib(new CstDao().getCClassTrib(syteBex.getId_cclasstrib()));
            syteBex.setCClassTribCst(new CstDao().getcClassTribCst(syteBex.getcClassTrib().getCst()));

            lista.add(syteBex);
        }
        rs.close();
        stmt.close();

        // 2. Iterar sobre a lista de Natureza de Operação para buscar e atribuir os CFOPs
        for (SyteBex_2 no : lista) {
            ArrayList<SyteBexCfop> listaCfop = new ArrayList<>();
            stmt = getConnection().prepareStatement("select * from naturezaoperacaocfop where id_sytebex = " + no.getId() + " ;");
            rs = stmt.executeQuery();
            while (rs.next()) {
                SyteBexCfop nor = new SyteBexCfop();
                nor.setId(rs.getInt("id"));
                nor.setId_sytebex(rs.getInt("id_sytebex"));
                nor.setId_cfoporigem(rs.getInt("id_cfoporigem"));
                nor.setId_cfopaplicado(rs.getInt("id_cfopaplicado"));

                // Buscar e atribuir os objetos Cfop completos
                nor.setCfopOrigem(cfopDao.getCfop(nor.getId_cfoporigem()));
                nor.setCfopAplicado(cfopDao.getCfop(nor.getId_cfopaplicado()));

                listaCfop.add(nor);

            }
            rs.close();
            stmt.close();
            no.setListaSyteBexCfop(listaCfop);
        }

        return lista;
    }

    /**
     * tipoOperacao is a comma-separated list such as "'E', 'S'". Only operations whose ativo is
     * '1' are returned.
     */
    public ArrayList<SyteBex_2> getListaSyteBexTipo(String tipoOperacao) throws Exception {
        ArrayList<SyteBex_2> lista = new ArrayList<>();

        // 1. Buscar todas as Naturezas de Operação principais do tipoOperacao indicado
        ArrayList<String> tipos = valoresLista(tipoOperacao);
        // One placeholder per value. For example, three values give "?, ?, ?".
        StringBuilder marcadores = new StringBuilder();
        for (int i = 0; i < tipos.size(); i++) {
            marcadores.append(i == 0 ? "?" : ", ?");
        }
        PreparedStatement stmt = getConnection().prepareStatement("select * from sytebex where tipooperacao in (" + marcadores + ") and ativo = '1';");
        // The values are bound rather than concatenated, so quotes inside them reach the database
        // as data.
        for (int i = 0; i < tipos.size(); i++) {
            stmt.setString(i + 1, tipos.get(i));
        }
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SyteBex_2 syteBex = new SyteBex_2();
            syteBex.setId(rs.getInt("id"));
            syteBex.setNome(rs.getString("nome"));
            syteBex.setTipoOperacao(rs.getString("tipooperacao"));
            syteBex.setTipoMovimentacao(rs.getString("tipomovimentacao"));
            syteBex.setGeraCreditoIcms(rs.getString("geracreditoicms"));
            syteBex.setGeraCreditoPisCofins(rs.getString("geracreditopiscofins"));
            syteBex.setAbateCreditoIcmsPisCofinsCusto(rs.getString("abatecreditoicmspiscofinscusto"));
            syteBex.setMovimentaEstoque(rs.getString("movimentaestoque"));
            syteBex.setCalculaCustoMedio(rs.getString("calculacustomedio"));
            syteBex.setConsideraFreteBaseIcms(rs.getString("considera_frete_baseicms"));
            syteBex.setConsideraIpiBaseIcms(rs.getString("considera_ipi_baseicms"));
            syteBex.setConsideraOutrasDespesasBaseIcms(rs.getString("considera_outrasdespesas_baseicms"));
            syteBex.setConsideraSeguroBaseIcms(rs.getString("considera_seguro_baseicms"));
            syteBex.setPode_excluirIcmsBaseCalcPisCofins(rs.getString("pode_excluirIcmsBaseCalcPisCofins"));
            syteBex.setPode_excluirIcmsDesonBaseCalcPisCofins(rs.getString("pode_excluiricmsdesonbasecalcpiscofins"));
            syteBex.setOnerosa(rs.getString("onerosa"));
            syteBex.setUsa_cclasstriboperacao(rs.getString("usa_cclasstriboperacao"));
            syteBex.setId_cclasstrib(rs.getInt("id_cclasstrib"));
            syteBex.setCbs_aliquota(rs.getDouble("cbs_aliquota"));
            syteBex.setDiferimento_aliquota(rs.getDouble("diferimento_aliquota"));
            syteBex.setDatahora_cadastro(rs.getString("datahora_cadastro"));
            syteBex.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            syteBex.setAtivo(rs.getString("ativo"));
            syteBex.setcClassTrib(new CstDao().getCClassTrib(syteBex.getId_cclasstrib()));
            syteBex.setCClassTribCst(new CstDao().getcClassTribCst(syteBex.getcClassTrib().getCst()));

            lista.add(syteBex);
        }
        rs.close();
        stmt.close();

        // 2. Iterar sobre a lista de Natureza de Operação para buscar e atribuir os CFOPs
        for (SyteBex_2 no : lista) {
            ArrayList<SyteBexCfop> listaCfop = new ArrayList<>();
            stmt = getConnection().prepareStatement("select * from naturezaoperacaocfop where id_sytebex = " + no.getId() + " ;");
            rs = stmt.executeQuery();
            while (rs.next()) {
                SyteBexCfop nor = new SyteBexCfop();
                nor.setId(rs.getInt("id"));
                nor.setId_sytebex(rs.getInt("id_sytebex"));
                nor.setId_cfoporigem(rs.getInt("id_cfoporigem"));
                nor.setId_cfopaplicado(rs.getInt("id_cfopaplicado"));

                // Buscar e atribuir os objetos Cfop completos
                nor.setCfopOrigem(cfopDao.getCfop(nor.getId_cfoporigem()));
                nor.setCfopAplicado(cfopDao.getCfop(nor.getId_cfopaplicado()));

                listaCfop.add(nor);

            }
            rs.close();
            stmt.close();
            no.setListaSyteBexCfop(listaCfop);
        }

        return lista;
    }

    /**
     * Splits a comma-separated list and strips one pair of surrounding single quotes from each
     * item, turning doubled quotes back into single ones. For example, "'E', 'D''A'" becomes [E,
     * D'A]. Items without quotes are kept trimmed as they are.
     */
    private static ArrayList<String> valoresLista(String lista) {
        ArrayList<String> valores = new ArrayList<>();
        // A null input yields a list holding one null, so the caller still builds exactly one
        // placeholder. In SQL, "in (NULL)" matches no row.
        if (lista == null) {
            valores.add(null);
            return valores;
        }
        // An empty string yields one empty value. Commas inside quoted items are also split,
        // because the split ignores quotes.
        for (String parte : lista.split(",")) {
            String valor = parte.trim();
            // The length check keeps a lone "'" from being reduced to an empty string.
            if (valor.length() >= 2 && valor.startsWith("'") && valor.endsWith("'")) {
                valor = valor.substring(1, valor.length() - 1).replace("''", "'");
            }
            valores.add(valor);
        }
        return valores;
    }

    /**
     * The same text is matched against the id exactly and against the start of the name. For
     * example, "12" finds id 12 and every name beginning with "12".
     */
    public ArrayList<SyteBex_2> pesquisa(String codigoCfopNome) throws Exception {
        ArrayList<SyteBex_2> lista = new ArrayList<>();

        // 1. Buscar Naturezas de Operação que correspondem ao critério de pesquisa.
        PreparedStatement stmt = getConnection()
                .prepareStatement("select * from sytebex where id = ? or nome like ? order by nome, tipooperacao;");
        // The id is bound as a string and left to the database to compare with the id column.
        stmt.setString(1, codigoCfopNome);
        stmt.setString(2, codigoCfopNome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SyteBex_2 syteBex = new SyteBex_2();
            syteBex.setId(rs.getInt("id"));
            syteBex.setNome(rs.getString("nome"));
            syteBex.setTipoOperacao(rs.getString("tipooperacao"));
            syteBex.setTipoMovimentacao(rs.getString("tipomovimentacao"));
            syteBex.setGeraCreditoIcms(rs.getString("geracreditoicms"));
            syteBex.setGeraCreditoPisCofins(rs.getString("geracreditopiscofins"));
            syteBex.setAbateCreditoIcmsPisCofinsCusto(rs.getString("abatecreditoicmspiscofinscusto"));
            syteBex.setMovimentaEstoque(rs.getString("movimentaestoque"));
            syteBex.setCalculaCustoMedio(rs.getString("calculacustomedio"));
            syteBex.setConsideraFreteBaseIcms(rs.getString("considera_frete_baseicms"));
            syteBex.setConsideraIpiBaseIcms(rs.getString("considera_ipi_baseicms"));
            syteBex.setConsideraOutrasDespesasBaseIcms(rs.getString("considera_outrasdespesas_baseicms"));
            syteBex.setConsideraSeguroBaseIcms(rs.getString("considera_seguro_baseicms"));
            syteBex.setPode_excluirIcmsBaseCalcPisCofins(rs.getString("pode_excluirIcmsBaseCalcPisCofins"));
            syteBex.setPode_excluirIcmsDesonBaseCalcPisCofins(rs.getString("pode_excluiricmsdesonbasecalcpiscofins"));
            syteBex.setOnerosa(rs.getString("onerosa"));
            syteBex.setUsa_cclasstriboperacao(rs.getString("usa_cclasstriboperacao"));
            syteBex.setId_cclasstrib(rs.getInt("id_cclasstrib"));
            syteBex.setCbs_aliquota(rs.getDouble("cbs_aliquota"));
            syteBex.setDiferimento_aliquota(rs.getDouble("diferimento_aliquota"));
            syteBex.setDatahora_cadastro(rs.getString("datahora_cadastro"));
            syteBex.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            syteBex.setAtivo(rs.getString("ativo"));
            syteBex.setcClassTrib(new CstDao().getCClassTrib(syteBex.getId_cclasstrib()));
            syteBex.setCClassTribCst(new CstDao().getcClassTribCst(syteBex.getcClassTrib().getCst()));

            lista.add(syteBex);
        }
        rs.close();
        stmt.close();

        // 2. Iterar sobre a lista de Natureza de Operação para buscar e atribuir os CFOPs
        for (SyteBex_2 no : lista) {
            ArrayList<SyteBexCfop> listaCfop = new ArrayList<>();
            stmt = getConnection().prepareStatement("select * from naturezaoperacaocfop where id_sytebex = " + no.getId() + " ;");
            rs = stmt.executeQuery();
            while (rs.next()) {
                SyteBexCfop nor = new SyteBexCfop();
                nor.setId(rs.getInt("id"));
                nor.setId_sytebex(rs.getInt("id_sytebex"));
                nor.setId_cfoporigem(rs.getInt("id_cfoporigem"));
                nor.setId_cfopaplicado(rs.getInt("id_cfopaplicado"));

                // Buscar e atribuir os objetos Cfop completos
                nor.setCfopOrigem(cfopDao.getCfop(nor.getId_cfoporigem()));
                nor.setCfopAplicado(cfopDao.getCfop(nor.getId_cfopaplicado()));

                listaCfop.add(nor);

            }
            rs.close();
            stmt.close();
            no.setListaSyteBexCfop(listaCfop);
        }

        return lista;
    }

}
