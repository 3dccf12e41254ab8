/*
 * Stores, updates and reads rows of the elsanor table, which hold per-NCM, per-state and
 * per-supplier-type tax settings: ICMS, PIS and COFINS CST codes and rates, the CFOP codes and the
 * fiscal-book and ICMS-base flags. Each row maps to and from one ElsaNor_2. inserir and alterar
 * bind the object's fields in one fixed column order. getElsaNor, getElsaNorNCM and pesquisa each
 * copy every column back by name, so the four column lists must be kept in step when a column is
 * added. Each method prepares its own statement on the connection from GenericDAO and closes it
 * before returning.
 */
package ElsaNor;

import Cfop.Cfop_2;

import Conecxao.GenericDAO;

import Cst.Cst_2;

import Ncm.Ncm_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * getConnection, inherited from GenericDAO, is the only way these methods reach the database;
 * nothing else is held in the DAO between calls.
 */
public class ElsaNorDao extends GenericDAO {

    /**
     * Adds one row built from every field of elsaNor. The generated id is not read back, so the
     * passed object keeps whatever id it already had. A caller that needs the new row must look it
     * up again, for example with getElsaNorNCM.
     */
    public void inserir(ElsaNor_2 elsaNor) throws Exception {

        // The 37 placeholders follow the column list from left to right, and the index passed to
        // each setter below must match that position. Inserting or removing a column means
        // renumbering every later setter.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into elsanor (id_empresa,id_estado,id_ncm,id_cst_entrada,id_cst_devolucao,id_cfop,id_cfop_bonificacao,id_cfop_devolucao,id_cfop_transferencia,nome,ncm,fornecedor_tipo,uf,icms_cst_entrada,icms_cst_devolucao,icms_aliquota_entrada,icms_aliquota_credito,icms_aliquota_reducai_red_base_cac,icms_aliquota_antecipado,icms_aliquota_st,pis_cst_entrada,pis_cst_devolucao,pis_aliquota_entrada,cofins_cst_entrada,cofins_cst_devolucao,cofins_aliquota_entrada,cfop_entrada,cfop_bonificacao,cfop_devolucao,cfop_transferencia,parametro_gera_livro_fiscal_entrada,parametro_gera_livro_fiscal_devolucao,parametro_considera_frete_base_cac_icms,parametro_considera_ipi_base_cac_icms,parametro_considera_outras_base_cac_icms,parametro_considera_seguro_base_cac_icms,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        // Positions 1 to 9 are the numeric foreign keys. Positions 27 to 30 repeat the CFOP codes
        // as text, so the id and the matching code must agree when both are set.
        stmt.setInt(1, elsaNor.getId_empresa());
        stmt.setInt(2, elsaNor.getId_estado());
        stmt.setInt(3, elsaNor.getId_ncm());
        stmt.setInt(4, elsaNor.getId_cst_entrada());
        stmt.setInt(5, elsaNor.getId_cst_devolucao());
        stmt.setInt(6, elsaNor.getId_cfop());
        stmt.setInt(7, elsaNor.getId_cfop_bonificacao());
        stmt.setInt(8, elsaNor.getId_cfop_devolucao());
        stmt.setInt(9, elsaNor.getId_cfop_transferencia());

        stmt.setString(10, elsaNor.getNome());
        stmt.setString(11, elsaNor.getNcm());
        stmt.setString(12, elsaNor.getFornecedor_tipo());
        stmt.setString(13, elsaNor.getUf());
        stmt.setString(14, elsaNor.getIcms_cst_entrada());
        stmt.setString(15, elsaNor.getIcms_cst_devolucao());
        // The rates are bound as doubles exactly as held in the object; no rounding or range check
        // happens here.
        stmt.setDouble(16, elsaNor.getIcms_aliquota_entrada());
        stmt.setDouble(17, elsaNor.getIcms_aliquota_credito());
        stmt.setDouble(18, elsaNor.getIcms_aliquota_reducai_red_base_cac());
        stmt.setDouble(19, elsaNor.getIcms_aliquota_antecipado());
        stmt.setDouble(20, elsaNor.getIcms_aliquota_st());
        stmt.setString(21, elsaNor.getPis_cst_entrada());
        stmt.setString(22, elsaNor.getPis_cst_devolucao());
        stmt.setDouble(23, elsaNor.getPis_aliquota_entrada());
        stmt.setString(24, elsaNor.getCofins_cst_entrada());
        stmt.setString(25, elsaNor.getCofins_cst_devolucao());
        stmt.setDouble(26, elsaNor.getCofins_aliquota_entrada());
        stmt.setString(27, elsaNor.getCfop_entrada());
        stmt.setString(28, elsaNor.getCfop_bonificacao());
        stmt.setString(29, elsaNor.getCfop_devolucao());
        stmt.setString(30, elsaNor.getCfop_transferencia());
        // The parametro_* flags and ativo are stored as strings. getElsaNorNCM
        // treats only the value '1' in ativo as active.
        stmt.setString(31, elsaNor.getParametro_gera_livro_fiscal_entrada());
        stmt.setString(32, elsaNor.getParametro_gera_livro_fiscal_devolucao());
        stmt.setString(33, elsaNor.getParametro_considera_frete_base_cac_icms());
        stmt.setString(34, elsaNor.getParametro_considera_ipi_base_cac_icms());
        stmt.setString(35, elsaNor.getParametro_considera_outras_base_cac_icms());
        stmt.setString(36, elsaNor.getParametro_considera_seguro_base_cac_icms());
        stmt.setString(37, elsaNor.getAtivo());

        // A failing insert, such as a constraint violation, throws here before close is reached.
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites every column of the row whose id equals elsaNor.getId(). Fields the caller left
     * unset replace the stored values with the object's defaults, so the object should first be
     * loaded with getElsaNor and then changed.
     */
    public void alterar(ElsaNor_2 elsaNor) throws Exception {

        // The SET list uses the same order as the insert's column list, which keeps positions 1 to
        // 37 identical in both methods. Only the extra id at position 38 differs.
        PreparedStatement stmt = this.getConnection().prepareStatement("update elsanor set id_empresa = ?,id_estado = ?,id_ncm = ?,id_cst_entrada = ?,id_cst_devolucao = ?,id_cfop = ?,id_cfop_bonificacao = ?,id_cfop_devolucao = ?,id_cfop_transferencia = ?,nome = ?,ncm = ?,fornecedor_tipo = ?,uf = ?,icms_cst_entrada = ?,icms_cst_devolucao = ?,icms_aliquota_entrada = ?,icms_aliquota_credito = ?,icms_aliquota_reducai_red_base_cac = ?,icms_aliquota_antecipado = ?,icms_aliquota_st = ?,pis_cst_entrada = ?,pis_cst_devolucao = ?,pis_aliquota_entrada = ?,cofins_cst_entrada = ?,cofins_cst_devolucao = ?,cofins_aliquota_entrada = ?,cfop_entrada = ?,cfop_bonificacao = ?,cfop_devolucao = ?,cfop_transferencia = ?,parametro_gera_livro_fiscal_entrada = ?,parametro_gera_livro_fiscal_devolucao = ?,parametro_considera_frete_base_cac_icms = ?,parametro_considera_ipi_base_cac_icms = ?,parametro_considera_outras_base_cac_icms = ?,parametro_considera_seguro_base_cac_icms = ?,ativo = ? where id = ?;");

        // These 37 setters must mirror inserir one for one. A column fixed in one method and not
        // in the other leaves an insert and a later update writing different columns.
        stmt.setInt(1, elsaNor.getId_empresa());
        stmt.setInt(2, elsaNor.getId_estado());
        stmt.setInt(3, elsaNor.getId_ncm());
        stmt.setInt(4, elsaNor.getId_cst_entrada());
        stmt.setInt(5, elsaNor.getId_cst_devolucao());
        stmt.setInt(6, elsaNor.getId_cfop());
        stmt.setInt(7, elsaNor.getId_cfop_bonificacao());
        stmt.setInt(8, elsaNor.getId_cfop_devolucao());
        stmt.setInt(9, elsaNor.getId_cfop_transferencia());

        stmt.setString(10, elsaNor.getNome());
        stmt.setString(11, elsaNor.getNcm());
        stmt.setString(12, elsaNor.getFornecedor_tipo());
        stmt.setString(13, elsaNor.getUf());
        stmt.setString(14, elsaNor.getIcms_cst_entrada());
        stmt.setString(15, elsaNor.getIcms_cst_devolucao());
        stmt.setDouble(16, elsaNor.getIcms_aliquota_entrada());
        stmt.setDouble(17, elsaNor.getIcms_aliquota_credito());

        stmt.setDouble(18, elsaNor.getIcms_aliquota_reducai_red_base_cac());
        stmt.setDouble(19, elsaNor.getIcms_aliquota_antecipado());
        stmt.setDouble(20, elsaNor.getIcms_aliquota_st());
        stmt.setString(21, elsaNor.getPis_cst_entrada());
        stmt.setString(22, elsaNor.getPis_cst_devolucao());
        stmt.setDouble(23, elsaNor.getPis_aliquota_entrada());
        stmt.setString(24, elsaNor.getCofins_cst_entrada());
        stmt.setString(25, elsaNor.getCofins_cst_devolucao());
        stmt.setDouble(26, elsaNor.getCofins_aliquota_entrada());
        stmt.setString(27, elsaNor.getCfop_entrada());
        stmt.setString(28, elsaNor.getCfop_bonificacao());
        stmt.setString(29, elsaNor.getCfop_devolucao());
        stmt.setString(30, elsaNor.getCfop_transferencia());
        stmt.setString(31, elsaNor.getParametro_gera_livro_fiscal_entrada());
        stmt.setString(32, elsaNor.getParametro_gera_livro_fiscal_devolucao());
        stmt.setString(33, elsaNor.getParametro_considera_frete_base_cac_icms());
        stmt.setString(34, elsaNor.getParametro_considera_ipi_base_cac_icms());
        stmt.setString(35, elsaNor.getParametro_considera_outras_base_cac_icms());
        stmt.setString(36, elsaNor.getParametro_considera_seguro_base_cac_icms());
        stmt.setString(37, elsaNor.getAtivo());
        // The row is chosen by this id. If no row has it, for example an unsaved object with id 0,
        // the update changes nothing and no error is raised.
        stmt.setInt(38, elsaNor.getId());

        // execute returns an update count rather than a result set, and that count is not checked.
        stmt.execute();
        stmt.close();
    }

    /**
     * Loads one group by primary key. If no row has this id, the new, unfilled
     * ElsaNor_2 is returned instead of null, so callers cannot tell "not found"
     * from a row by checking for null. They have to look at the returned id or other fields.
     */
    public ElsaNor_2 getElsaNor(int id) throws Exception {

        // The object is created before the query so that a missing row still yields a non-null
        // result.
        ElsaNor_2 elsaNor = new ElsaNor_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from elsanor where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read. The nested NCM, CST and CFOP objects that getElsaNorNCM
        // fills are left unset here.
        if (rs.next()) {

            elsaNor.setId(rs.getInt("id"));
            elsaNor.setId_empresa(rs.getInt("id_empresa"));
            elsaNor.setId_estado(rs.getInt("id_estado"));
            elsaNor.setId_ncm(rs.getInt("id_ncm"));
            elsaNor.setId_cst_entrada(rs.getInt("id_cst_entrada"));
            elsaNor.setId_cst_devolucao(rs.getInt("id_cst_devolucao"));
            elsaNor.setId_cfop(rs.getInt("id_cfop"));
            elsaNor.setId_cfop_bonificacao(rs.getInt("id_cfop_bonificacao"));
            elsaNor.setId_cfop_devolucao(rs.getInt("id_cfop_devolucao"));
            elsaNor.setId_cfop_transferencia(rs.getInt("id_cfop_transferencia"));

            // Numeric columns read through getInt or getDouble come back as 0 when the stored
            // value is SQL NULL, so 0 cannot be told apart from an empty column.
            elsaNor.setNome(rs.getString("nome"));
            elsaNor.setNcm(rs.getString("ncm"));
            elsaNor.setFornecedor_tipo(rs.getString("fornecedor_tipo"));
            elsaNor.setUf(rs.getString("uf"));
            elsaNor.setIcms_cst_entrada(rs.getString("icms_cst_entrada"));
            elsaNor.setIcms_cst_devolucao(rs.getString("icms_cst_devolucao"));
            elsaNor.setIcms_aliquota_entrada(rs.getDouble("icms_aliquota_entrada"));
            elsaNor.setIcms_aliquota_credito(rs.getDouble("icms_aliquota_credito"));
            elsaNor.setIcms_aliquota_reducai_red_base_cac(rs.getDouble("icms_aliquota_reducai_red_base_cac"));

            elsaNor.setIcms_aliquota_antecipado(rs.getDouble("icms_aliquota_antecipado"));
            elsaNor.setIcms_aliquota_st(rs.getDouble("icms_aliquota_st"));
            elsaNor.setPis_cst_entrada(rs.getString("pis_cst_entrada"));
            elsaNor.setPis_cst_devolucao(rs.getString("pis_cst_devolucao"));
            elsaNor.setPis_aliquota_entrada(rs.getDouble("pis_aliquota_entrada"));
            elsaNor.setCofins_cst_entrada(rs.getString("cofins_cst_entrada"));

            elsaNor.setCofins_cst_devolucao(rs.getString("cofins_cst_devolucao"));
            elsaNor.setCofins_aliquota_entrada(rs.getDouble("cofins_aliquota_entrada"));
            elsaNor.setCfop_entrada(rs.getString("cfop_entrada"));
            elsaNor.setCfop_bonificacao(rs.getString("cfop_bonificacao"));
            elsaNor.setCfop_devolucao(rs.getString("cfop_devolucao"));
            elsaNor.setCfop_transferencia(rs.getString("cfop_transferencia"));
            elsaNor.setParametro_gera_livro_fiscal_entrada(rs.getString("parametro_gera_livro_fiscal_entrada"));
            elsaNor.setParametro_gera_livro_fiscal_devolucao(rs.getString("parametro_gera_livro_fiscal_devolucao"));
            elsaNor.setParametro_considera_frete_base_cac_icms(rs.getString("parametro_considera_frete_base_cac_icms"));
            elsaNor.setParametro_considera_ipi_base_cac_icms(rs.getString("parametro_considera_ipi_base_cac_icms"));
            elsaNor.setParametro_considera_outras_base_cac_icms(rs.getString("parametro_considera_outras_base_cac_icms"));
            elsaNor.setParametro_considera_seguro_base_cac_icms(rs.getString("parametro_considera_seguro_base_cac_icms"));
            elsaNor.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return elsaNor;
    }

    /**
     * Reports whether any row, active or not, has this exact nome, NCM text and supplier type.
     * Neither the state, uf nor id_estado, nor ativo is part of the match.
     */
    public boolean varificaElsaNorExiste(String nome, String ncm, String tipoFornecedor) throws Exception {

        boolean retorno = false;
        // Only the id column is selected because the method needs just the existence of a row, not
        // its content.
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from elsanor where nome = ? and ncm = ? and fornecedor_tipo = ?;");
        stmt.setString(1, nome);
        stmt.setString(2, ncm);
        stmt.setString(3, tipoFornecedor);

        ResultSet rs = stmt.executeQuery();
        // One matching row is enough, and further duplicates are not counted. The early return
        // closes the result set and statement in the same way as the fall-through path.
        if (rs.next()) {
            retorno = true;
            rs.close();
            stmt.close();
            return retorno;
        }
        rs.close();
        stmt.close();
        // Reached only when no row matched, with retorno still false.
        return retorno;
    }

    /**
     * Looks up the active setting for a state id, NCM id and supplier type. Unlike getElsaNor, it
     * also builds the nested Ncm_2, Cst_2 and Cfop_2 objects from the same row. It returns a
     * filled object whether or not a row is found.
     */
    public ElsaNor_2 getElsaNorNCM(int id_estado, int id_ncm, String tipoForncedor) throws Exception {

        ElsaNor_2 elsaNor = new ElsaNor_2();
        // Only rows whose ativo equals '1' qualify. With no ORDER BY, if several active rows share
        // the same state, NCM and supplier type, the database decides which one is read first.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from elsanor where id_estado = ? and id_ncm = ? and fornecedor_tipo = ? and ativo = '1';");
        stmt.setInt(1, id_estado);
        stmt.setInt(2, id_ncm);
        stmt.setString(3, tipoForncedor);

        ResultSet rs = stmt.executeQuery();
        // Matching only takes the first row, for example id_estado 5, id_ncm 12 and a given
        // supplier type. Any further rows in the result are ignored.
        if (rs.next()) {

            elsaNor.setId(rs.getInt("id"));
            elsaNor.setId_empresa(rs.getInt("id_empresa"));
            elsaNor.setId_estado(rs.getInt("id_estado"));
            elsaNor.setId_ncm(rs.getInt("id_ncm"));
            elsaNor.setId_cst_entrada(rs.getInt("id_cst_entrada"));
            elsaNor.setId_cst_devolucao(rs.getInt("id_cst_devolucao"));
            elsaNor.setId_cfop(rs.getInt("id_cfop"));
            elsaNor.setId_cfop_bonificacao(rs.getInt("id_cfop_bonificacao"));
            elsaNor.setId_cfop_devolucao(rs.getInt("id_cfop_devolucao"));
            elsaNor.setId_cfop_transferencia(rs.getInt("id_cfop_transferencia"));

            elsaNor.setNome(rs.getString("nome"));
            elsaNor.setNcm(rs.getString("ncm"));
            elsaNor.setFornecedor_tipo(rs.getString("fornecedor_tipo"));
            elsaNor.setUf(rs.getString("uf"));
            elsaNor.setIcms_cst_entrada(rs.getString("icms_cst_entrada"));
            elsaNor.setIcms_cst_devolucao(rs.getString("icms_cst_devolucao"));
            elsaNor.setIcms_aliquota_entrada(rs.getDouble("icms_aliquota_entrada"));
            elsaNor.setIcms_aliquota_credito(rs.getDouble("icms_aliquota_credito"));
            elsaNor.setIcms_aliquota_reducai_red_base_cac(rs.getDouble("icms_aliquota_reducai_red_base_cac"));

            elsaNor.setIcms_aliquota_antecipado(rs.getDouble("icms_aliquota_antecipado"));
            elsaNor.setIcms_aliquota_st(rs.getDouble("icms_aliquota_st"));
            elsaNor.setPis_cst_entrada(rs.getString("pis_cst_entrada"));
            elsaNor.setPis_cst_devolucao(rs.getString("pis_cst_devolucao"));
            elsaNor.setPis_aliquota_entrada(rs.getDouble("pis_aliquota_entrada"));
            elsaNor.setCofins_cst_entrada(rs.getString("cofins_cst_entrada"));

            elsaNor.setCofins_cst_devolucao(rs.getString("cofins_cst_devolucao"));
            elsaNor.setCofins_aliquota_entrada(rs.getDouble("cofins_aliquota_entrada"));
            elsaNor.setCfop_entrada(rs.getString("cfop_entrada"));
            elsaNor.setCfop_bonificacao(rs.getString("cfop_bonificacao"));
            elsaNor.setCfop_devolucao(rs.getString("cfop_devolucao"));
            elsaNor.setCfop_transferencia(rs.getString("cfop_transferencia"));
            elsaNor.setParametro_gera_livro_fiscal_entrada(rs.getString("parametro_gera_livro_fiscal_entrada"));
            elsaNor.setParametro_gera_livro_fiscal_devolucao(rs.getString("parametro_gera_livro_fiscal_devolucao"));
            elsaNor.setParametro_considera_frete_base_cac_icms(rs.getString("parametro_considera_frete_base_cac_icms"));
            elsaNor.setParametro_considera_ipi_base_cac_icms(rs.getString("parametro_considera_ipi_base_cac_icms"));
            elsaNor.setParametro_considera_outras_base_cac_icms(rs.getString("parametro_considera_outras_base_cac_icms"));
            elsaNor.setParametro_considera_seguro_base_cac_icms(rs.getString("parametro_considera_seguro_base_cac_icms"));
            elsaNor.setAtivo(rs.getString("ativo"));
            // The nested objects are not loaded from their own tables. Each one pairs an id column
            // with the code text stored on this row, so NCM uses id_ncm with the ncm column.
            Ncm_2 ncm = new Ncm_2();
            ncm.setId(rs.getInt("id_ncm"));
            ncm.setCodigo(rs.getString("ncm"));
            elsaNor.setNcm1(ncm);

            // Both CST objects take their code text from the ICMS CST columns. The PIS and COFINS
            // CST codes stay only in the flat fields.
            Cst_2 cstEntrada = new Cst_2();
            cstEntrada.setId(rs.getInt("id_cst_entrada"));
            cstEntrada.setCodigo_tributario(rs.getString("icms_cst_entrada"));
            elsaNor.setCstEntrada(cstEntrada);
            Cst_2 cstDevolucao = new Cst_2();
            cstDevolucao.setId(rs.getInt("id_cst_devolucao"));
            cstDevolucao.setCodigo_tributario(rs.getString("icms_cst_devolucao"));
            elsaNor.setCstDevolucao(cstDevolucao);
            // The entry CFOP pairs the id_cfop column with cfop_entrada. The other three CFOPs use
            // their own id_cfop_* and cfop_* columns.
            Cfop_2 cfopEntrada = new Cfop_2();
            cfopEntrada.setId(rs.getInt("id_cfop"));
            cfopEntrada.setCodigocfop(rs.getString("cfop_entrada"));
            elsaNor.setCfopEntrada(cfopEntrada);
            Cfop_2 cfopBonificacao = new Cfop_2();
            cfopBonificacao.setId(rs.getInt("id_cfop_bonificacao"));
            cfopBonificacao.setCodigocfop(rs.getString("cfop_bonificacao"));
            elsaNor.setCfopBonificacao(cfopBonificacao);
            Cfop_2 cfopDevolucao = new Cfop_2();
            cfopDevolucao.setId(rs.getInt("id_cfop_devolucao"));
            cfopDevolucao.setCodigocfop(rs.getString("cfop_devolucao"));
            elsaNor.setCfopDevolucao(cfopDevolucao);
            Cfop_2 cfopTransferencia = new Cfop_2();
            cfopTransferencia.setId(rs.getInt("id_cfop_transferencia"));
            cfopTransferencia.setCodigocfop(rs.getString("cfop_transferencia"));
            elsaNor.setCfopTransferencia(cfopTransferencia);
        } else {
            // When nothing matches, a fresh object is returned. Every nested object is set with id
            // 0 and an empty code, so callers can call getNcm1().getCodigo() and similar getters
            // without a null check. They see id 0 and "" instead.
            elsaNor = new ElsaNor_2();
            // id 0 and the empty code act as the "none" values. Top-level flat fields such as nome
            // and uf keep whatever defaults ElsaNor_2 gives them.
            Ncm_2 ncm = new Ncm_2();
            ncm.setId(0);
            ncm.setCodigo("");
            elsaNor.setNcm1(ncm);
            Cst_2 cstEntrada = new Cst_2();
            cstEntrada.setId(0);
            cstEntrada.setCodigo_tributario("");
            elsaNor.setCstEntrada(cstEntrada);

            Cst_2 cstDevolucao = new Cst_2();
            cstDevolucao.setId(0);
            cstDevolucao.setCodigo_tributario("");
            elsaNor.setCstDevolucao(cstDevolucao);

            Cfop_2 cfopEntrada = new Cfop_2();
            cfopEntrada.setId(0);
            cfopEntrada.setCodigocfop("");
            elsaNor.setCfopEntrada(cfopEntrada);

            Cfop_2 cfopBonificacao = new Cfop_2();
            cfopBonificacao.setId(0);
            cfopBonificacao.setCodigocfop("");
            elsaNor.setCfopBonificacao(cfopBonificacao);

            Cfop_2 cfopDevolucao = new Cfop_2();
            cfopDevolucao.setId(0);
            cfopDevolucao.setCodigocfop("");
            elsaNor.setCfopDevolucao(cfopDevolucao);

            Cfop_2 cfopTransferencia = new Cfop_2();
            cfopTransferencia.setId(0);
            cfopTransferencia.setCodigocfop("");
            elsaNor.setCfopTransferencia(cfopTransferencia);
        }
        rs.close();
        stmt.close();
        return elsaNor;
    }

    /**
     * Free-text search where one input is tried against four columns at once. For "SP", a row
     * matches if its id equals "SP", its uf equals "SP", its ncm equals "SP" or its nome starts
     * with "SP". Results are sorted by nome, then ncm, fornecedor_tipo and uf.
     */
    public ArrayList<ElsaNor_2> pesquisa(String idNomeNcmUf) throws Exception {

        ArrayList<ElsaNor_2> lista = new ArrayList<>();

        // The four conditions are joined with OR, so one row can match for several reasons and
        // still appears only once.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from elsanor where (id = ? or uf = ? or ncm = ? or nome like ? ) order by nome,ncm,fornecedor_tipo,uf;");
        // The same string is bound to the id comparison as well, so how a non-numeric value
        // compares against id depends on the database's type conversion.
        stmt.setString(1, idNomeNcmUf);
        stmt.setString(2, idNomeNcmUf);
        stmt.setString(3, idNomeNcmUf);
        // The appended % makes the name test a prefix match, while the other three columns need an
        // exact match. An empty input becomes "%", which matches every row with a non-null nome,
        // so the whole table can be returned.
        stmt.setString(4, idNomeNcmUf + "%");
        ResultSet rs = stmt.executeQuery();
        // Unlike getElsaNorNCM, this leaves the nested NCM, CST and CFOP objects
        // unset on each item, and it includes inactive rows.
        while (rs.next()) {

            // A new object per row keeps each list entry independent. Reusing one instance would
            // fill the list with references to the last row.
            ElsaNor_2 elsaNor = new ElsaNor_2();

            elsaNor.setId(rs.getInt("id"));
            elsaNor.setId_empresa(rs.getInt("id_empresa"));
            elsaNor.setId_estado(rs.getInt("id_estado"));
            elsaNor.setId_ncm(rs.getInt("id_ncm"));
            elsaNor.setId_cst_entrada(rs.getInt("id_cst_entrada"));
            elsaNor.setId_cst_devolucao(rs.getInt("id_cst_devolucao"));
            elsaNor.setId_cfop(rs.getInt("id_cfop"));
            elsaNor.setId_cfop_bonificacao(rs.getInt("id_cfop_bonificacao"));
            elsaNor.setId_cfop_devolucao(rs.getInt("id_cfop_devolucao"));
            elsaNor.setId_cfop_transferencia(rs.getInt("id_cfop_transferencia"));

            elsaNor.setNome(rs.getString("nome"));
            elsaNor.setNcm(rs.getString("ncm"));
            elsaNor.setFornecedor_tipo(rs.getString("fornecedor_tipo"));
            elsaNor.setUf(rs.getString("uf"));
            elsaNor.setIcms_cst_entrada(rs.getString("icms_cst_entrada"));
            elsaNor.setIcms_cst_devolucao(rs.getString("icms_cst_devolucao"));
            elsaNor.setIcms_aliquota_entrada(rs.getDouble("icms_aliquota_entrada"));
            elsaNor.setIcms_aliquota_credito(rs.getDouble("icms_aliquota_credito"));
            elsaNor.setIcms_aliquota_reducai_red_base_cac(rs.getDouble("icms_aliquota_reducai_red_base_cac"));

            elsaNor.setIcms_aliquota_antecipado(rs.getDouble("icms_aliquota_antecipado"));
            elsaNor.setIcms_aliquota_st(rs.getDouble("icms_aliquota_st"));
            elsaNor.setPis_cst_entrada(rs.getString("pis_cst_entrada"));
            elsaNor.setPis_cst_devolucao(rs.getString("pis_cst_devolucao"));
            elsaNor.setPis_aliquota_entrada(rs.getDouble("pis_aliquota_entrada"));
            elsaNor.setCofins_cst_entrada(rs.getString("cofins_cst_entrada"));

            elsaNor.setCofins_cst_devolucao(rs.getString("cofins_cst_devolucao"));
            elsaNor.setCofins_aliquota_entrada(rs.getDouble("cofins_aliquota_entrada"));
            elsaNor.setCfop_entrada(rs.getString("cfop_entrada"));
            elsaNor.setCfop_bonificacao(rs.getString("cfop_bonificacao"));
            elsaNor.setCfop_devolucao(rs.getString("cfop_devolucao"));
            elsaNor.setCfop_transferencia(rs.getString("cfop_transferencia"));

            elsaNor.setParametro_gera_livro_fiscal_entrada(rs.getString("parametro_gera_livro_fiscal_entrada"));
            elsaNor.setParametro_gera_livro_fiscal_devolucao(rs.getString("parametro_gera_livro_fiscal_devolucao"));
            elsaNor.setParametro_considera_frete_base_cac_icms(rs.getString("parametro_considera_frete_base_cac_icms"));
            elsaNor.setParametro_considera_ipi_base_cac_icms(rs.getString("parametro_considera_ipi_base_cac_icms"));
            elsaNor.setParametro_considera_outras_base_cac_icms(rs.getString("parametro_considera_outras_base_cac_icms"));
            elsaNor.setParametro_considera_seguro_base_cac_icms(rs.getString("parametro_considera_seguro_base_cac_icms"));
            elsaNor.setAtivo(rs.getString("ativo"));
            lista.add(elsaNor);
        }
        rs.close();
        stmt.close();

        // The list is empty, never null, when nothing matches.
        return lista;
    }
}
