/*
 * Reads and writes tax groups in the ixvino table and their CBS/IBS classification rows in
 * grupotributacaocclasstrib, using the JDBC connection from the inherited getConnection(). Groups
 * are written by inserir and alterar, classification rows by inserirGrupoTributacaocClassTrib,
 * alterarIxviNoCclasstrib and inativaGrupoTributacaocClassTrib, and atualizaIxviNoProduto points a
 * produto row at a group. The full readers join ncm, cst and cfop with inner joins and cest with a
 * left join, and map each row into an IxviNo_2 with nested Ncm_2, Cest_2, Cst_2 and Cfop_2
 * objects. Most of them then call getListaGrupoTributacaocClassTrib, which asks SyteBexDao and
 * CstDao for each classification's related objects. The by-id lookup, pesquisa, getIxviNoNCM and
 * verificaIxviNoSaidaExiste also see inactive groups; the other readers filter on ativo = '1'.
 */
package IxviNo;

import Cest.Cest_2;

import Cfop.Cfop_2;

import Conecxao.GenericDAO;

import Cst.CstDao;
import Cst.Cst_2;

import SyteBex.SyteBexDao;

import Ncm.Ncm_2;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

// Todos os campos ativo são referente a exclusão. Ele faz um update do 1 para 0 para inativar
public class IxviNoDao extends GenericDAO {

    /**
     * Binds 43 values in the order of the column list. Here icms_st_aliq_fcp is the last column
     * and parameter (43), while alterar binds it at 24, so a new column must be added at the same
     * place in both the SQL text and the setter indexes. The id is put on the object only after
     * the insert has run and its statement is closed. Methods that take the group afterwards, such
     * as atualizaIxviNoProduto, depend on that id being set first.
     */
    public void inserir(IxviNo_2 ixviNo) throws Exception {
        PreparedStatement stmt = getConnection()
                .prepareStatement("insert into ixvino (nome,uf,id_estado,id_ncm,id_cest,id_cst,id_cfop,ncm,origem,genero,icms_saida_aliquota,icms_saida_aliquota_red_base_calc,icms_fcp_aliquota,icms_observacao_fiscal,icms_difererimento_aliquota,icms_pode_desonerado,icms_motivo_desonerado,icms_desonerado_aliquota,icms_indic_deduz_desonerado,icms_efetivo_aliquota,icms_efetivo_aliquota_red_base_calc,icms_st_aliquota,icms_st_red_base_calc_aliquota,icms_isencao_aliquota,icms_iva,icms_codigo_beneficio_fiscal,pis_saida,pis_saida_aliquota,pis_nri,cofins_saida,cofins_saida_aliquota,cofins_nri,ipi_cst,ipi_ex,ipi_aliquota,ipi_codigo_enquadramento,preco_cmv,zaltano_codigo_grupo,zaltano_codigo_regra,zaltano_datahora_alteracao,datahora_alteracao,ativo,icms_st_aliq_fcp) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setString(1, ixviNo.getNome());
        stmt.setString(2, ixviNo.getUf());
        // The foreign keys are bound with setInt, so each reference is written as whatever number
        // the getter yields. None of them is sent as SQL NULL by this method.
        stmt.setInt(3, ixviNo.getId_estado());
        stmt.setInt(4, ixviNo.getId_ncm());
        stmt.setInt(5, ixviNo.getId_cest());
        stmt.setInt(6, ixviNo.getId_cst());
        stmt.setInt(7, ixviNo.getId_cfop());
        stmt.setString(8, ixviNo.getNcm());
        stmt.setString(9, ixviNo.getOrigem());
        stmt.setString(10, ixviNo.getGenero());
        stmt.setDouble(11, ixviNo.getIcms_saida_aliquota());
        stmt.setDouble(12, ixviNo.getIcms_saida_aliquota_red_base_calc());
        stmt.setDouble(13, ixviNo.getIcms_fcp_aliquota());
        stmt.setString(14, ixviNo.getIcms_observacao_fiscal());
        stmt.setDouble(15, ixviNo.getIcms_difererimento_aliquota());
        stmt.setString(16, ixviNo.getIcms_pode_desonerado());
        stmt.setString(17, ixviNo.getIcms_motivo_desonerado());
        stmt.setDouble(18, ixviNo.getIcms_desonerado_aliquota());
        stmt.setString(19, ixviNo.getIcms_indic_deduz_desonerado());
        stmt.setDouble(20, ixviNo.getIcms_efetivo_aliquota());
        stmt.setDouble(21, ixviNo.getIcms_efetivo_aliquota_red_base_calc());
        stmt.setDouble(22, ixviNo.getIcms_st_aliquota());
        stmt.setDouble(23, ixviNo.getIcms_st_red_base_calc_aliquota());
        stmt.setDouble(24, ixviNo.getIcms_isencao_aliquota());
        stmt.setDouble(25, ixviNo.getIcms_iva());
        stmt.setString(26, ixviNo.getIcms_codigo_beneficio_fiscal());
        stmt.setString(27, ixviNo.getPis_saida());
        stmt.setDouble(28, ixviNo.getPis_saida_aliquota());
        stmt.setString(29, ixviNo.getPis_nri());
        stmt.setString(30, ixviNo.getCofins_saida());
        stmt.setDouble(31, ixviNo.getCofins_saida_aliquota());
        stmt.setString(32, ixviNo.getCofins_nri());
        stmt.setString(33, ixviNo.getIpi_cst());
        stmt.setString(34, ixviNo.getIpi_ex());
        stmt.setDouble(35, ixviNo.getIpi_aliquota());
        stmt.setString(36, ixviNo.getIpi_codigo_enquadramento());
        stmt.setDouble(37, ixviNo.getPreco_cmv());
        stmt.setString(38, ixviNo.getZaltano_codigo_grupo());
        stmt.setString(39, ixviNo.getZaltano_codigo_regra());
        stmt.setString(40, ixviNo.getZaltano_datahora_alteracao());
        stmt.setString(41, ixviNo.getDatahora_alteracao());
        stmt.setString(42, ixviNo.getAtivo());
        stmt.setDouble(43, ixviNo.getIcms_st_aliq_fcp());
        // execute() is used for the insert, and its boolean result and the update count are not
        // looked at. A failed insert surfaces only as the thrown exception.
        stmt.execute();
        stmt.close();
        // The statement is prepared without a request for generated keys. The new id is whatever
        // Funcoes.getUltimoId() returns at this point.
        ixviNo.setId(Funcoes.getUltimoId());

    }

    /**
     * Rewrites every column of the group row whose id is getId(), ativo included. Setting ativo to
     * '0' on the object and calling this is how a group is inactivated. Every field is written
     * from the object as it stands, so a partly filled object, such as one from
     * getListaPesquisaViaNcm, would overwrite the stored rates with its unset values. Pass a fully
     * loaded group, for example from getIxviNo(int). An id that matches no row changes nothing and
     * raises no error, because the update count is not checked.
     */
    public void alterar(IxviNo_2 ixviNo) throws Exception {
        PreparedStatement stmt = getConnection()
                .prepareStatement("update ixvino set nome = ?,uf = ?,id_estado = ?,id_ncm = ?,id_cest = ?,id_cst = ?,id_cfop = ?,ncm = ?,origem = ?,genero = ?,icms_saida_aliquota = ?,icms_saida_aliquota_red_base_calc = ?,icms_fcp_aliquota = ?,icms_observacao_fiscal = ?,icms_difererimento_aliquota = ?,icms_pode_desonerado = ?,icms_motivo_desonerado = ?,icms_desonerado_aliquota = ?,icms_indic_deduz_desonerado = ?,icms_efetivo_aliquota = ?,icms_efetivo_aliquota_red_base_calc = ?,icms_st_aliquota = ?,icms_st_red_base_calc_aliquota = ?, icms_st_aliq_fcp = ?, icms_isencao_aliquota = ?,icms_iva = ?,icms_codigo_beneficio_fiscal = ?,pis_saida = ?,pis_saida_aliquota = ?,pis_nri = ?,cofins_saida = ?,cofins_saida_aliquota = ?,cofins_nri = ?,ipi_cst = ?,ipi_ex = ?,ipi_aliquota = ?,ipi_codigo_enquadramento = ?,preco_cmv = ?,zaltano_codigo_grupo = ?,zaltano_codigo_regra = ?,zaltano_datahora_alteracao = ?,datahora_alteracao = ?,ativo = ? where id = ?;");
        stmt.setString(1, ixviNo.getNome());
        stmt.setString(2, ixviNo.getUf());
        stmt.setInt(3, ixviNo.getId_estado());
        stmt.setInt(4, ixviNo.getId_ncm());
        stmt.setInt(5, ixviNo.getId_cest());
        stmt.setInt(6, ixviNo.getId_cst());
        stmt.setInt(7, ixviNo.getId_cfop());
        stmt.setString(8, ixviNo.getNcm());
        stmt.setString(9, ixviNo.getOrigem());
        stmt.setString(10, ixviNo.getGenero());
        stmt.setDouble(11, ixviNo.getIcms_saida_aliquota());
        stmt.setDouble(12, ixviNo.getIcms_saida_aliquota_red_base_calc());
        stmt.setDouble(13, ixviNo.getIcms_fcp_aliquota());
        stmt.setString(14, ixviNo.getIcms_observacao_fiscal());
        stmt.setDouble(15, ixviNo.getIcms_difererimento_aliquota());
        stmt.setString(16, ixviNo.getIcms_pode_desonerado());
        stmt.setString(17, ixviNo.getIcms_motivo_desonerado());
        stmt.setDouble(18, ixviNo.getIcms_desonerado_aliquota());
        stmt.setString(19, ixviNo.getIcms_indic_deduz_desonerado());
        stmt.setDouble(20, ixviNo.getIcms_efetivo_aliquota());
        stmt.setDouble(21, ixviNo.getIcms_efetivo_aliquota_red_base_calc());
        stmt.setDouble(22, ixviNo.getIcms_st_aliquota());
        stmt.setDouble(23, ixviNo.getIcms_st_red_base_calc_aliquota());
        // icms_st_aliq_fcp sits at 24 because that is its place in the SET list, between the ST
        // base reduction and the exemption rate. Every later index is shifted by one compared with
        // inserir.
        stmt.setDouble(24, ixviNo.getIcms_st_aliq_fcp());
        stmt.setDouble(25, ixviNo.getIcms_isencao_aliquota());
        stmt.setDouble(26, ixviNo.getIcms_iva());
        stmt.setString(27, ixviNo.getIcms_codigo_beneficio_fiscal());
        stmt.setString(28, ixviNo.getPis_saida());
        stmt.setDouble(29, ixviNo.getPis_saida_aliquota());
        stmt.setString(30, ixviNo.getPis_nri());
        stmt.setString(31, ixviNo.getCofins_saida());
        stmt.setDouble(32, ixviNo.getCofins_saida_aliquota());
        stmt.setString(33, ixviNo.getCofins_nri());
        stmt.setString(34, ixviNo.getIpi_cst());
        stmt.setString(35, ixviNo.getIpi_ex());
        stmt.setDouble(36, ixviNo.getIpi_aliquota());
        stmt.setString(37, ixviNo.getIpi_codigo_enquadramento());
        stmt.setDouble(38, ixviNo.getPreco_cmv());
        stmt.setString(39, ixviNo.getZaltano_codigo_grupo());
        stmt.setString(40, ixviNo.getZaltano_codigo_regra());
        stmt.setString(41, ixviNo.getZaltano_datahora_alteracao());
        stmt.setString(42, ixviNo.getDatahora_alteracao());
        stmt.setString(43, ixviNo.getAtivo());
        // Parameter 44 is the WHERE key. It is the only bound value that is not written into the
        // row.
        stmt.setInt(44, ixviNo.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Links produto row id_produto to this group. It also copies the group's id_ncm, id_cest and
     * origem into the product's id_ncm, id_cest and origem_produto, so the product's NCM, CEST and
     * origin follow the group. Example: group 7 with id_ncm 31 and id_cest 4, applied to product
     * 120, leaves produto 120 with id_ixvino 7, id_ncm 31 and id_cest 4. The group must already
     * carry its id, from inserir or a loader. If no product has that id, nothing happens and no
     * error is raised.
     */
    public void atualizaIxviNoProduto(IxviNo_2 ixviNo, int id_produto) throws Exception {
        PreparedStatement stmt = getConnection()
                .prepareStatement("update produto set id_ixvino=?,id_ncm=?,id_cest=?,origem_produto=? where id=?;");
        stmt.setInt(1, ixviNo.getId());
        stmt.setInt(2, ixviNo.getId_ncm());
        stmt.setInt(3, ixviNo.getId_cest());
        stmt.setString(4, ixviNo.getOrigem());
        stmt.setInt(5, id_produto);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Inserts one classification row with 22 bound values and does not read back its id. ativo is
     * taken from the object, so the caller must set '1' for the row to be seen by
     * getListaGrupoTributacaocClassTrib, alterarIxviNoCclasstrib and existeCclassTribVinculado. No
     * check for an existing active row with the same group and id_sytebex happens here.
     * existeCclassTribVinculado is the query that tests for such a pair.
     */
    public void inserirGrupoTributacaocClassTrib(IxviNoCClassTrib grupoTributacaocClassTrib) throws Exception {
        PreparedStatement stmt = getConnection()
                .prepareStatement("insert into grupotributacaocclasstrib(id_ixvino,id_sytebex,id_ncm,id_cclasstrib,id_cclasstribcst,cclasstrib,cbs_aliquota,cbs_reducao_aliquota,cbs_reducao_bc,cbs_aliquotadiferimento,cbs_amparolegal,ibs_aliquotauf,ibs_aliquotamun,ibs_reducao_aliquota,ibs_aliquotadiferimento,ibs_amparolegal,cbs_aliquotaadremmono,ibs_aliquotaadremmono,cbs_aliquotaadremmonoret,ibs_aliquotaadremmonoret,id_cclasstribanexo,ativo) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        stmt.setInt(1, grupoTributacaocClassTrib.getId_ixvino());
        stmt.setInt(2, grupoTributacaocClassTrib.getId_sytebex());
        stmt.setInt(3, grupoTributacaocClassTrib.getId_ncm());
        stmt.setInt(4, grupoTributacaocClassTrib.getId_cclasstrib());
        stmt.setInt(5, grupoTributacaocClassTrib.getId_cclasstribcst());
        stmt.setString(6, grupoTributacaocClassTrib.getCclasstrib());
        stmt.setDouble(7, grupoTributacaocClassTrib.getCbs_aliquota());
        stmt.setDouble(8, grupoTributacaocClassTrib.getCbs_reducao_aliquota());
        stmt.setDouble(9, grupoTributacaocClassTrib.getCbs_reducao_bc());
        stmt.setDouble(10, grupoTributacaocClassTrib.getCbs_aliquotadiferimento());
        stmt.setString(11, grupoTributacaocClassTrib.getCbs_amparolegal());
        stmt.setDouble(12, grupoTributacaocClassTrib.getIbs_aliquotauf());
        stmt.setDouble(13, grupoTributacaocClassTrib.getIbs_aliquotamun());
        stmt.setDouble(14, grupoTributacaocClassTrib.getIbs_reducao_aliquota());
        stmt.setDouble(15, grupoTributacaocClassTrib.getIbs_aliquotadiferimento());
        stmt.setString(16, grupoTributacaocClassTrib.getIbs_amparolegal());
        stmt.setDouble(17, grupoTributacaocClassTrib.getCbs_aliquotaadremmono());
        stmt.setDouble(18, grupoTributacaocClassTrib.getIbs_aliquotaadremmono());
        stmt.setDouble(19, grupoTributacaocClassTrib.getCbs_aliquotaadremmonoret());
        stmt.setDouble(20, grupoTributacaocClassTrib.getIbs_aliquotaadremmonoret());
        stmt.setInt(21, grupoTributacaocClassTrib.getId_cclasstribanexo());
        stmt.setString(22, grupoTributacaocClassTrib.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Updates only the columns in its SET list. The deferral rates, the four ad rem rates,
     * id_cclasstribanexo and ativo are left as stored. Rows are matched by group, id_sytebex and
     * id_cclasstrib among active rows only, and every matching row is updated. id_cclasstrib is
     * both set and matched with the same getter, so this method cannot move a row to another
     * classification. Changing that takes inativaGrupoTributacaocClassTrib followed by a new
     * insert.
     */
    public void alterarIxviNoCclasstrib(IxviNoCClassTrib grupoTributacaocClassTrib) throws Exception {
        PreparedStatement stmt = getConnection()
                .prepareStatement("update grupotributacaocclasstrib set id_ncm = ?, id_cclasstrib = ?, id_cclasstribcst = ?, cclasstrib = ?, cbs_aliquota = ?, cbs_reducao_aliquota = ?, cbs_reducao_bc = ?, cbs_amparolegal = ?, ibs_aliquotauf = ?, ibs_aliquotamun = ?, ibs_reducao_aliquota = ?, ibs_amparolegal = ? where id_ixvino = ? and id_sytebex = ? and id_cclasstrib = ? and ativo = '1';");
        stmt.setInt(1, grupoTributacaocClassTrib.getId_ncm());
        stmt.setInt(2, grupoTributacaocClassTrib.getId_cclasstrib());
        stmt.setInt(3, grupoTributacaocClassTrib.getId_cclasstribcst());
        stmt.setString(4, grupoTributacaocClassTrib.getCclasstrib());
        stmt.setDouble(5, grupoTributacaocClassTrib.getCbs_aliquota());
        stmt.setDouble(6, grupoTributacaocClassTrib.getCbs_reducao_aliquota());
        stmt.setDouble(7, grupoTributacaocClassTrib.getCbs_reducao_bc());
        stmt.setString(8, grupoTributacaocClassTrib.getCbs_amparolegal());
        stmt.setDouble(9, grupoTributacaocClassTrib.getIbs_aliquotauf());
        stmt.setDouble(10, grupoTributacaocClassTrib.getIbs_aliquotamun());
        stmt.setDouble(11, grupoTributacaocClassTrib.getIbs_reducao_aliquota());
        stmt.setString(12, grupoTributacaocClassTrib.getIbs_amparolegal());
        // The three WHERE values come from the same object as the new values. Its keys must
        // therefore already match an active stored row, or no row is updated.
        stmt.setInt(13, grupoTributacaocClassTrib.getId_ixvino());
        stmt.setInt(14, grupoTributacaocClassTrib.getId_sytebex());
        stmt.setInt(15, grupoTributacaocClassTrib.getId_cclasstrib());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Loads one group by id, whether active or not, and the id is placed into the SQL as a quoted
     * literal. Because NCM, CST and CFOP use inner joins, a group whose reference to any of them
     * does not resolve produces no row. In that case the caller gets the object from the
     * no-argument constructor with nothing set. A missing CEST does not drop the row, because cest
     * is left-joined.
     */
    public IxviNo_2 getIxviNo(int id) throws Exception {
        IxviNo_2 ixviNo = new IxviNo_2();
        PreparedStatement stmt = getConnection()
                .prepareStatement("select g.*,cst.id,cst.descricao,cst.codigotributario,cfop.id,cfop.codigocfop,cfop.descricao,n.codigo,cest.id,cest.cest from ixvino g inner join ncm n on g.id_ncm = n.id inner join cst on g.id_cst = cst.id inner join cfop on g.id_cfop = cfop.id left join cest cest on g.id_cest = cest.id where g.id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        // Each row fills the same object, so the values of the last row read are the ones that
        // remain. The classification list is loaded by a further query while this result set is
        // still open.
        while (rs.next()) {
            // Labels are read with their table alias because g.*, cst, cfop and cest each
            // contribute a column named id, and cst and cfop each a descricao. An unqualified id
            // would be ambiguous.
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setId_cst(rs.getInt("g.id_cst"));
            ixviNo.setId_cfop(rs.getInt("g.id_cfop"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            // Read without the alias because, in this select, only g.* supplies a column named
            // id_cest.
            ixviNo.setId_cest(rs.getInt("id_cest"));
            ixviNo.setOrigem(rs.getString("g.origem"));
            ixviNo.setGenero(rs.getString("g.genero"));
            ixviNo.setIcms_saida_aliquota(rs.getDouble("g.icms_saida_aliquota"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(rs.getDouble("g.icms_saida_aliquota_red_base_calc"));
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("g.icms_fcp_aliquota"));
            ixviNo.setIcms_observacao_fiscal(rs.getString("g.icms_observacao_fiscal"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("g.icms_difererimento_aliquota"));
            ixviNo.setIcms_pode_desonerado(rs.getString("g.icms_pode_desonerado"));
            ixviNo.setIcms_motivo_desonerado(rs.getString("g.icms_motivo_desonerado"));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("g.icms_desonerado_aliquota"));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("g.icms_indic_deduz_desonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("g.icms_efetivo_aliquota"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("g.icms_efetivo_aliquota_red_base_calc"));
            ixviNo.setIcms_st_aliquota(rs.getDouble("g.icms_st_aliquota"));
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("g.icms_st_red_base_calc_aliquota"));
            ixviNo.setIcms_st_aliq_fcp(rs.getDouble("g.icms_st_aliq_fcp"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("g.icms_isencao_aliquota"));
            ixviNo.setIcms_iva(rs.getDouble("g.icms_iva"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("g.icms_codigo_beneficio_fiscal"));
            ixviNo.setPis_saida(rs.getString("g.pis_saida"));
            ixviNo.setPis_saida_aliquota(rs.getDouble("g.pis_saida_aliquota"));
            ixviNo.setPis_nri(rs.getString("g.pis_nri"));
            ixviNo.setCofins_saida(rs.getString("g.cofins_saida"));
            ixviNo.setCofins_saida_aliquota(rs.getDouble("g.cofins_saida_aliquota"));
            ixviNo.setCofins_nri(rs.getString("g.cofins_nri"));
            ixviNo.setIpi_cst(rs.getString("g.ipi_cst"));
            ixviNo.setIpi_ex(rs.getString("g.ipi_ex"));
            ixviNo.setIpi_aliquota(rs.getDouble("g.ipi_aliquota"));
            ixviNo.setIpi_codigo_enquadramento(rs.getString("g.ipi_codigo_enquadramento"));
            ixviNo.setPreco_cmv(rs.getDouble("g.preco_cmv"));
            ixviNo.setAtivo(rs.getString("g.ativo"));
            ixviNo.setId_ncm(rs.getInt("g.id_ncm"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setId_estado(rs.getInt("g.id_estado"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            ixviNo.setDatahora_alteracao(rs.getString("g.datahora_alteracao"));

            Ncm_2 ncm = new Ncm_2();
            // Taken from g.id_ncm rather than n.id. The join condition makes the two equal, so
            // either label gives the same number.
            ncm.setId(rs.getInt("g.id_ncm"));
            ncm.setCodigo(rs.getString("n.codigo"));
            ixviNo.setNcm1(ncm);

            Cest_2 cest = new Cest_2();
            // With the left join and no matching CEST, cest.id is SQL NULL, which getInt reads as
            // 0, and cest.cest reads as null. The group then holds a Cest_2 with id 0, not a null
            // reference.
            cest.setId(rs.getInt("cest.id"));
            cest.setCest(rs.getString("cest.cest"));
            ixviNo.setCest(cest);

            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("cst.id"));
            cst.setDescricao(rs.getString("cst.descricao"));
            cst.setCodigo_tributario(rs.getString("cst.codigotributario"));
            ixviNo.setCst(cst);

            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("cfop.id"));
            cfop.setCodigocfop(rs.getString("cfop.codigocfop"));
            cfop.setDescricao(rs.getString("cfop.descricao"));
            ixviNo.setCfop(cfop);
            ixviNo.setListaIxviNoCClassTrib(getListaGrupoTributacaocClassTrib(ixviNo.getId()));
        }
        stmt.execute();
        stmt.close();
        return ixviNo;
    }

    /**
     * Picks one active group for a state and NCM pattern; both are compared with LIKE, so any % or
     * _ passed in acts as a wildcard, and a plain value matches only equal text. The ORDER BY puts
     * the product's current group first, then the lowest id. Example: matches 5, 9 and 12 with
     * produto.id_ixvino 9 give the order 9, 5, 12, and 9 is returned. If the product points to 20,
     * or to nothing, the subquery does not equal any id, every row gets 1, and 5 is returned.
     */
    public IxviNo_2 getIxviNo(String cogigoNCM, String estado, int id_produto) throws Exception {
        IxviNo_2 ixviNo = new IxviNo_2();

        String sql =
            "SELECT g.*,cst.id,cst.descricao,cst.codigotributario," +
            "cfop.id,cfop.codigocfop,cfop.descricao,n.codigo,cest.id,cest.cest " +
            "FROM ixvino g " +
            "INNER JOIN ncm n ON g.id_ncm = n.id " +
            "INNER JOIN cst ON g.id_cst = cst.id " +
            "INNER JOIN cfop ON g.id_cfop = cfop.id " +
            "LEFT JOIN cest cest ON g.id_cest = cest.id " +
            "WHERE g.uf LIKE ? " +
            "AND g.ncm LIKE ? " +
            "AND g.ativo = '1' " +
            "ORDER BY CASE " +
            "WHEN g.id = (SELECT p.id_ixvino FROM produto p WHERE p.id = " + id_produto + ") THEN 0 " +
            "ELSE 1 END, g.id;";

        // estado is bound to the first placeholder (g.uf) and cogigoNCM to the second (g.ncm), the
        // reverse of the method's parameter order. A call site that swaps them matches nothing.
        // id_produto is not bound; it is placed into the subquery text.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, estado);
        stmt.setString(2, cogigoNCM);
        ResultSet rs = stmt.executeQuery();
        // Only the first row of the ordered result is mapped. With no match, the object from the
        // no-argument constructor is returned with nothing set, no id included, and no
        // classification list is loaded.
        if (rs.next()) {
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setId_cst(rs.getInt("g.id_cst"));
            ixviNo.setId_cfop(rs.getInt("g.id_cfop"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            ixviNo.setId_cest(rs.getInt("id_cest"));
            ixviNo.setOrigem(rs.getString("g.origem"));
            ixviNo.setGenero(rs.getString("g.genero"));
            ixviNo.setIcms_saida_aliquota(rs.getDouble("g.icms_saida_aliquota"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(rs.getDouble("g.icms_saida_aliquota_red_base_calc"));
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("g.icms_fcp_aliquota"));
            ixviNo.setIcms_observacao_fiscal(rs.getString("g.icms_observacao_fiscal"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("g.icms_difererimento_aliquota"));
            ixviNo.setIcms_pode_desonerado(rs.getString("g.icms_pode_desonerado"));
            ixviNo.setIcms_motivo_desonerado(rs.getString("g.icms_motivo_desonerado"));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("g.icms_desonerado_aliquota"));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("g.icms_indic_deduz_desonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("g.icms_efetivo_aliquota"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("g.icms_efetivo_aliquota_red_base_calc"));
            ixviNo.setIcms_st_aliquota(rs.getDouble("g.icms_st_aliquota"));
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("g.icms_st_red_base_calc_aliquota"));
            ixviNo.setIcms_st_aliq_fcp(rs.getDouble("g.icms_st_aliq_fcp"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("g.icms_isencao_aliquota"));
            ixviNo.setIcms_iva(rs.getDouble("g.icms_iva"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("g.icms_codigo_beneficio_fiscal"));
            ixviNo.setPis_saida(rs.getString("g.pis_saida"));
            ixviNo.setPis_saida_aliquota(rs.getDouble("g.pis_saida_aliquota"));
            ixviNo.setPis_nri(rs.getString("g.pis_nri"));
            ixviNo.setCofins_saida(rs.getString("g.cofins_saida"));
            ixviNo.setCofins_saida_aliquota(rs.getDouble("g.cofins_saida_aliquota"));
            ixviNo.setCofins_nri(rs.getString("g.cofins_nri"));
            ixviNo.setIpi_cst(rs.getString("g.ipi_cst"));
            ixviNo.setIpi_ex(rs.getString("g.ipi_ex"));
            ixviNo.setIpi_aliquota(rs.getDouble("g.ipi_aliquota"));
            ixviNo.setIpi_codigo_enquadramento(rs.getString("g.ipi_codigo_enquadramento"));
            ixviNo.setPreco_cmv(rs.getDouble("g.preco_cmv"));
            ixviNo.setAtivo(rs.getString("g.ativo"));
            ixviNo.setId_ncm(rs.getInt("g.id_ncm"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setId_estado(rs.getInt("g.id_estado"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            ixviNo.setDatahora_alteracao(rs.getString("g.datahora_alteracao"));

            Ncm_2 ncm = new Ncm_2();
            ncm.setId(rs.getInt("g.id_ncm"));
            ncm.setCodigo(rs.getString("n.codigo"));
            ixviNo.setNcm1(ncm);

            Cest_2 cest = new Cest_2();
            cest.setId(rs.getInt("cest.id"));
            cest.setCest(rs.getString("cest.cest"));
            ixviNo.setCest(cest);

            Cst_2 cstGrupo = new Cst_2();
            cstGrupo.setId(rs.getInt("cst.id"));
            cstGrupo.setDescricao(rs.getString("cst.descricao"));
            cstGrupo.setCodigo_tributario(rs.getString("cst.codigotributario"));
            ixviNo.setCst(cstGrupo);

            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("cfop.id"));
            cfop.setCodigocfop(rs.getString("cfop.codigocfop"));
            cfop.setDescricao(rs.getString("cfop.descricao"));
            ixviNo.setCfop(cfop);
            // The classification rows come from a separate query keyed by the chosen group's id.
            // Only active rows of that one group are attached.
            ixviNo.setListaIxviNoCClassTrib(getListaGrupoTributacaocClassTrib(ixviNo.getId()));
        }
        stmt.execute();
        stmt.close();
        return ixviNo;
    }

    /**
     * Same selection as getIxviNo(String, String, int): active groups by LIKE on state
     * and NCM, with the product's current group first and then the lowest id. The query and the
     * mapping are the same, so any change to one needs to be made in both.
     */
    public IxviNo_2 getIxviNoReforma(String cogigoNCM, String estado, int id_produto) throws Exception {
        IxviNo_2 ixviNo = new IxviNo_2();

        String sql =
            "SELECT g.*,cst.id,cst.descricao,cst.codigotributario," +
            "cfop.id,cfop.codigocfop,cfop.descricao,n.codigo,cest.id,cest.cest " +
            "FROM ixvino g " +
            "INNER JOIN ncm n ON g.id_ncm = n.id " +
            "INNER JOIN cst ON g.id_cst = cst.id " +
            "INNER JOIN cfop ON g.id_cfop = cfop.id " +
            "LEFT JOIN cest cest ON g.id_cest = cest.id " +
            "WHERE g.uf LIKE ? " +
            "AND g.ncm LIKE ? " +
            "AND g.ativo = '1' " +
            "ORDER BY CASE " +
            "WHEN g.id = (SELECT p.id_ixvino FROM produto p WHERE p.id = " + id_produto + ") THEN 0 " +
            "ELSE 1 END, g.id;";

        // As in the sibling method, the first placeholder is g.uf and takes estado, and the second
        // is g.ncm and takes cogigoNCM. Swapping the arguments at a call site yields an empty
        // object.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, estado);
        stmt.setString(2, cogigoNCM);
        ResultSet rs = stmt.executeQuery();
        // With no matching active group, nothing is mapped. The caller gets an unfilled object and
        // no classification list.
        if (rs.next()) {
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setId_cst(rs.getInt("g.id_cst"));
            ixviNo.setId_cfop(rs.getInt("g.id_cfop"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            ixviNo.setId_cest(rs.getInt("id_cest"));
            ixviNo.setOrigem(rs.getString("g.origem"));
            ixviNo.setGenero(rs.getString("g.genero"));
            ixviNo.setIcms_saida_aliquota(rs.getDouble("g.icms_saida_aliquota"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(rs.getDouble("g.icms_saida_aliquota_red_base_calc"));
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("g.icms_fcp_aliquota"));
            ixviNo.setIcms_observacao_fiscal(rs.getString("g.icms_observacao_fiscal"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("g.icms_difererimento_aliquota"));
            ixviNo.setIcms_pode_desonerado(rs.getString("g.icms_pode_desonerado"));
            ixviNo.setIcms_motivo_desonerado(rs.getString("g.icms_motivo_desonerado"));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("g.icms_desonerado_aliquota"));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("g.icms_indic_deduz_desonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("g.icms_efetivo_aliquota"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("g.icms_efetivo_aliquota_red_base_calc"));
            ixviNo.setIcms_st_aliquota(rs.getDouble("g.icms_st_aliquota"));
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("g.icms_st_red_base_calc_aliquota"));
            ixviNo.setIcms_st_aliq_fcp(rs.getDouble("g.icms_st_aliq_fcp"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("g.icms_isencao_aliquota"));
            ixviNo.setIcms_iva(rs.getDouble("g.icms_iva"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("g.icms_codigo_beneficio_fiscal"));
            ixviNo.setPis_saida(rs.getString("g.pis_saida"));
            ixviNo.setPis_saida_aliquota(rs.getDouble("g.pis_saida_aliquota"));
            ixviNo.setPis_nri(rs.getString("g.pis_nri"));
            ixviNo.setCofins_saida(rs.getString("g.cofins_saida"));
            ixviNo.setCofins_saida_aliquota(rs.getDouble("g.cofins_saida_aliquota"));
            ixviNo.setCofins_nri(rs.getString("g.cofins_nri"));
            ixviNo.setIpi_cst(rs.getString("g.ipi_cst"));
            ixviNo.setIpi_ex(rs.getString("g.ipi_ex"));
            ixviNo.setIpi_aliquota(rs.getDouble("g.ipi_aliquota"));
            ixviNo.setIpi_codigo_enquadramento(rs.getString("g.ipi_codigo_enquadramento"));
            ixviNo.setPreco_cmv(rs.getDouble("g.preco_cmv"));
            ixviNo.setAtivo(rs.getString("g.ativo"));
            ixviNo.setId_ncm(rs.getInt("g.id_ncm"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setId_estado(rs.getInt("g.id_estado"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            ixviNo.setDatahora_alteracao(rs.getString("g.datahora_alteracao"));

            Ncm_2 ncm = new Ncm_2();
            ncm.setId(rs.getInt("g.id_ncm"));
            ncm.setCodigo(rs.getString("n.codigo"));
            ixviNo.setNcm1(ncm);

            Cest_2 cest = new Cest_2();
            cest.setId(rs.getInt("cest.id"));
            cest.setCest(rs.getString("cest.cest"));
            ixviNo.setCest(cest);

            Cst_2 cstGrupo = new Cst_2();
            cstGrupo.setId(rs.getInt("cst.id"));
            cstGrupo.setDescricao(rs.getString("cst.descricao"));
            cstGrupo.setCodigo_tributario(rs.getString("cst.codigotributario"));
            ixviNo.setCst(cstGrupo);

            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("cfop.id"));
            cfop.setCodigocfop(rs.getString("cfop.codigocfop"));
            cfop.setDescricao(rs.getString("cfop.descricao"));
            ixviNo.setCfop(cfop);
            ixviNo.setListaIxviNoCClassTrib(getListaGrupoTributacaocClassTrib(ixviNo.getId()));
        }
        stmt.execute();
        stmt.close();
        return ixviNo;
    }

    /**
     * Matches the NCM exactly and ignores ativo, so inactive groups are included. Each row
     * overwrites id, nome and preco_cmv on the single object, so the result is the last row the
     * database returns. With no ORDER BY, which row that is is not fixed by this query. No match
     * leaves the object with nothing set. No other field, and no classification list, is filled.
     */
    public IxviNo_2 getIxviNoNCM(String cogigoNCM) throws Exception {
        IxviNo_2 ixviNo = new IxviNo_2();
        PreparedStatement stmt = getConnection()
                .prepareStatement("select id,nome,preco_cmv from ixvino where ncm = ?;");
        stmt.setString(1, cogigoNCM);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ixviNo.setId(rs.getInt("id"));
            ixviNo.setNome(rs.getString("nome"));
            ixviNo.setPreco_cmv(rs.getDouble("preco_cmv"));
        }
        stmt.execute();
        stmt.close();
        return ixviNo;
    }

    /**
     * True as soon as one row has exactly this nome and this ncm. ativo is not tested, so a group
     * that has been inactivated still counts. Example: an inactive group named "Bebidas" with NCM
     * "22021000" makes the same pair report as existing.
     */
    public boolean verificaIxviNoSaidaExiste(String nome, String ncm) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select id from ixvino where nome = ? and ncm = ?;");
        stmt.setString(1, nome);
        stmt.setString(2, ncm);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }

    /**
     * Free-text search over all groups, active or not, sorted by name and then NCM. Every hit is
     * fully mapped and carries its active classification rows.
     */
    public ArrayList<IxviNo_2> pesquisa(String idNomeNcm) throws Exception {
        ArrayList<IxviNo_2> lista = new ArrayList<IxviNo_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select g.*,cst.id,cst.descricao,cst.codigotributario," +
            "cfop.id,cfop.codigocfop,cfop.descricao, n.codigo,cest.id,cest.cest from ixvino g inner join " +
            "ncm n on g.id_ncm = n.id inner join cst on g.id_cst = cst.id inner join cfop on g.id_cfop = cfop.id "+
            "left join cest cest on g.id_cest = cest.id where g.id = ? or g.ncm = ? or nome like ? order by g.nome,g.ncm;");
        // The same text is bound three times. Compared with g.id, it finds a group whose id equals
        // it; compared with g.ncm, it must match exactly; compared with nome, it is a prefix
        // match. Example: "12" finds group 12, groups with NCM "12", and names starting with "12".
        // Only the name test is a LIKE, so a % or _ in the input acts as a wildcard there and
        // nowhere else.
        stmt.setString(1, idNomeNcm);
        stmt.setString(2, idNomeNcm);
        stmt.setString(3, idNomeNcm + "%");
        ResultSet rs = stmt.executeQuery();
        // A new IxviNo_2 is created per row, so each hit is a separate list entry. Each entry also
        // costs one classification query plus four DAO lookups per classification row.
        while(rs.next()) {
            IxviNo_2 ixviNo = new IxviNo_2();
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setId_cst(rs.getInt("g.id_cst"));
            ixviNo.setId_cfop(rs.getInt("g.id_cfop"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            ixviNo.setId_cest(rs.getInt("id_cest"));
            ixviNo.setOrigem(rs.getString("g.origem"));
            ixviNo.setGenero(rs.getString("g.genero"));
            ixviNo.setIcms_saida_aliquota(rs.getDouble("g.icms_saida_aliquota"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(rs.getDouble("g.icms_saida_aliquota_red_base_calc"));
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("g.icms_fcp_aliquota"));
            ixviNo.setIcms_observacao_fiscal(rs.getString("g.icms_observacao_fiscal"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("g.icms_difererimento_aliquota"));
            ixviNo.setIcms_pode_desonerado(rs.getString("g.icms_pode_desonerado"));
            ixviNo.setIcms_motivo_desonerado(rs.getString("g.icms_motivo_desonerado"));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("g.icms_desonerado_aliquota"));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("g.icms_indic_deduz_desonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("g.icms_efetivo_aliquota"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("g.icms_efetivo_aliquota_red_base_calc"));
            ixviNo.setIcms_st_aliquota(rs.getDouble("g.icms_st_aliquota"));
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("g.icms_st_red_base_calc_aliquota"));
            ixviNo.setIcms_st_aliq_fcp(rs.getDouble("g.icms_st_aliq_fcp"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("g.icms_isencao_aliquota"));
            ixviNo.setIcms_iva(rs.getDouble("g.icms_iva"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("g.icms_codigo_beneficio_fiscal"));
            ixviNo.setPis_saida(rs.getString("g.pis_saida"));
            ixviNo.setPis_saida_aliquota(rs.getDouble("g.pis_saida_aliquota"));
            ixviNo.setPis_nri(rs.getString("g.pis_nri"));
            ixviNo.setCofins_saida(rs.getString("g.cofins_saida"));
            ixviNo.setCofins_saida_aliquota(rs.getDouble("g.cofins_saida_aliquota"));
            ixviNo.setCofins_nri(rs.getString("g.cofins_nri"));
            ixviNo.setIpi_cst(rs.getString("g.ipi_cst"));
            ixviNo.setIpi_ex(rs.getString("g.ipi_ex"));
            ixviNo.setIpi_aliquota(rs.getDouble("g.ipi_aliquota"));
            ixviNo.setIpi_codigo_enquadramento(rs.getString("g.ipi_codigo_enquadramento"));
            ixviNo.setPreco_cmv(rs.getDouble("g.preco_cmv"));
            ixviNo.setAtivo(rs.getString("g.ativo"));
            ixviNo.setId_ncm(rs.getInt("g.id_ncm"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setId_estado(rs.getInt("g.id_estado"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            ixviNo.setDatahora_alteracao(rs.getString("g.datahora_alteracao"));

            Ncm_2 ncm = new Ncm_2();
            ncm.setId(rs.getInt("g.id_ncm"));
            ncm.setCodigo(rs.getString("n.codigo"));
            ixviNo.setNcm1(ncm);

            Cest_2 cest = new Cest_2();
            cest.setId(rs.getInt("cest.id"));
            cest.setCest(rs.getString("cest.cest"));
            ixviNo.setCest(cest);

            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("cst.id"));
            cst.setDescricao(rs.getString("cst.descricao"));
            cst.setCodigo_tributario(rs.getString("cst.codigotributario"));
            ixviNo.setCst(cst);

            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("cfop.id"));
            cfop.setCodigocfop(rs.getString("cfop.codigocfop"));
            cfop.setDescricao(rs.getString("cfop.descricao"));
            ixviNo.setCfop(cfop);
            ixviNo.setListaIxviNoCClassTrib(getListaGrupoTributacaocClassTrib(ixviNo.getId()));
            lista.add(ixviNo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists every active group with full mapping and no ORDER BY, so the list comes back in
     * whatever order the database returns. Groups whose NCM, CST or CFOP do not resolve are
     * dropped by the inner joins. Loading cost grows with the data. For example, 50 groups with 2
     * classification rows each take 1 main query, 50 classification queries and 400 calls to
     * SyteBexDao and CstDao.
     */
    public ArrayList<IxviNo_2> getLista() throws Exception {
        ArrayList<IxviNo_2> lista = new ArrayList<IxviNo_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select g.*,cst.id,cst.descricao,cst.codigotributario," +
            "cfop.id,cfop.codigocfop,cfop.descricao, n.codigo,cest.id,cest.cest from ixvino g inner join " +
            "ncm n on g.id_ncm = n.id inner join cst on g.id_cst = cst.id inner join cfop on g.id_cfop = cfop.id "+
            "left join cest cest on g.id_cest = cest.id where g.ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()) {
            IxviNo_2 ixviNo = new IxviNo_2();
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setId_cst(rs.getInt("g.id_cst"));
            ixviNo.setId_cfop(rs.getInt("g.id_cfop"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            // Read without the alias because, in this select, only g.* has a column named id_cest.
            ixviNo.setId_cest(rs.getInt("id_cest"));
            ixviNo.setOrigem(rs.getString("g.origem"));
            ixviNo.setGenero(rs.getString("g.genero"));
            ixviNo.setIcms_saida_aliquota(rs.getDouble("g.icms_saida_aliquota"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(rs.getDouble("g.icms_saida_aliquota_red_base_calc"));
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("g.icms_fcp_aliquota"));
            ixviNo.setIcms_observacao_fiscal(rs.getString("g.icms_observacao_fiscal"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("g.icms_difererimento_aliquota"));
            ixviNo.setIcms_pode_desonerado(rs.getString("g.icms_pode_desonerado"));
            ixviNo.setIcms_motivo_desonerado(rs.getString("g.icms_motivo_desonerado"));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("g.icms_desonerado_aliquota"));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("g.icms_indic_deduz_desonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("g.icms_efetivo_aliquota"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("g.icms_efetivo_aliquota_red_base_calc"));
            ixviNo.setIcms_st_aliquota(rs.getDouble("g.icms_st_aliquota"));
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("g.icms_st_red_base_calc_aliquota"));
            ixviNo.setIcms_st_aliq_fcp(rs.getDouble("g.icms_st_aliq_fcp"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("g.icms_isencao_aliquota"));
            ixviNo.setIcms_iva(rs.getDouble("g.icms_iva"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("g.icms_codigo_beneficio_fiscal"));
            ixviNo.setPis_saida(rs.getString("g.pis_saida"));
            ixviNo.setPis_saida_aliquota(rs.getDouble("g.pis_saida_aliquota"));
            ixviNo.setPis_nri(rs.getString("g.pis_nri"));
            ixviNo.setCofins_saida(rs.getString("g.cofins_saida"));
            ixviNo.setCofins_saida_aliquota(rs.getDouble("g.cofins_saida_aliquota"));
            ixviNo.setCofins_nri(rs.getString("g.cofins_nri"));
            ixviNo.setIpi_cst(rs.getString("g.ipi_cst"));
            ixviNo.setIpi_ex(rs.getString("g.ipi_ex"));
            ixviNo.setIpi_aliquota(rs.getDouble("g.ipi_aliquota"));
            ixviNo.setIpi_codigo_enquadramento(rs.getString("g.ipi_codigo_enquadramento"));
            ixviNo.setPreco_cmv(rs.getDouble("g.preco_cmv"));
            ixviNo.setAtivo(rs.getString("g.ativo"));
            ixviNo.setId_ncm(rs.getInt("g.id_ncm"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setId_estado(rs.getInt("g.id_estado"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            ixviNo.setDatahora_alteracao(rs.getString("g.datahora_alteracao"));

            Ncm_2 ncm = new Ncm_2();
            ncm.setId(rs.getInt("g.id_ncm"));
            ncm.setCodigo(rs.getString("n.codigo"));
            ixviNo.setNcm1(ncm);

            Cest_2 cest = new Cest_2();
            cest.setId(rs.getInt("cest.id"));
            cest.setCest(rs.getString("cest.cest"));
            ixviNo.setCest(cest);

            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("cst.id"));
            cst.setDescricao(rs.getString("cst.descricao"));
            cst.setCodigo_tributario(rs.getString("cst.codigotributario"));
            ixviNo.setCst(cst);

            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("cfop.id"));
            cfop.setCodigocfop(rs.getString("cfop.codigocfop"));
            cfop.setDescricao(rs.getString("cfop.descricao"));
            ixviNo.setCfop(cfop);
            // The classification list is loaded while this result set is still open. The nested
            // queries run on the connection returned by getConnection() for each DAO.
            ixviNo.setListaIxviNoCClassTrib(getListaGrupoTributacaocClassTrib(ixviNo.getId()));
            lista.add(ixviNo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists active groups for an exact NCM with only the identifying and zaltano fields. The CST
     * and CFOP inner joins are kept even though none of their columns are read, so groups whose
     * CST or CFOP reference does not resolve are left out.
     */
    public ArrayList<IxviNo_2> getListaPesquisaViaNcm(String ncm) throws Exception {
        ArrayList<IxviNo_2> lista = new ArrayList<IxviNo_2>();
        PreparedStatement stmt = getConnection().prepareStatement("SELECT g.id,g.nome,g.uf,g.ncm,g.zaltano_codigo_grupo,g.zaltano_codigo_regra,g.zaltano_datahora_alteracao FROM ixvino g inner join cst on g.id_cst = cst.id inner join " +
            "cfop on g.id_cfop = cfop.id left join cest cest on g.id_cest = cest.id where g.ativo = '1' and g.ncm = ?;");
        stmt.setString(1, ncm);
        ResultSet rs = stmt.executeQuery();
        // Only the seven selected columns are set on each object. CST, CFOP, origin, rates and
        // ativo stay unset, so these objects are not fit to pass to alterar.
        while(rs.next()) {
            IxviNo_2 ixviNo = new IxviNo_2();
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            lista.add(ixviNo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same filter as getLista, but it fills neither the NCM object nor the classification list.
     * Callers that need getNcm1() or the CBS/IBS rows must use getLista or
     * getIxviNo(int).
     */
    public ArrayList<IxviNo_2> getListaAtivo() throws Exception {
        ArrayList<IxviNo_2> lista = new ArrayList<IxviNo_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select g.*,cst.id,cst.descricao,cst.codigotributario," +
            "cfop.id,cfop.codigocfop,cfop.descricao,n.codigo,cest.id,cest.cest from ixvino g inner join " +
             "ncm n on g.id_ncm = n.id inner join cst on g.id_cst = cst.id inner join cfop on g.id_cfop = cfop.id "+
            "left join cest cest on g.id_cest = cest.id where g.ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()) {
            IxviNo_2 ixviNo = new IxviNo_2();
            // Table-qualified labels are needed here too, because several joined tables each have
            // a column named id.
            ixviNo.setId(rs.getInt("g.id"));
            ixviNo.setNome(rs.getString("g.nome"));
            ixviNo.setId_cst(rs.getInt("g.id_cst"));
            ixviNo.setId_cfop(rs.getInt("g.id_cfop"));
            ixviNo.setNcm(rs.getString("g.ncm"));
            ixviNo.setId_cest(rs.getInt("id_cest"));
            ixviNo.setOrigem(rs.getString("g.origem"));
            ixviNo.setGenero(rs.getString("g.genero"));
            ixviNo.setIcms_saida_aliquota(rs.getDouble("g.icms_saida_aliquota"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(rs.getDouble("g.icms_saida_aliquota_red_base_calc"));
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("g.icms_fcp_aliquota"));
            ixviNo.setIcms_observacao_fiscal(rs.getString("g.icms_observacao_fiscal"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("g.icms_difererimento_aliquota"));
            ixviNo.setIcms_pode_desonerado(rs.getString("g.icms_pode_desonerado"));
            ixviNo.setIcms_motivo_desonerado(rs.getString("g.icms_motivo_desonerado"));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("g.icms_desonerado_aliquota"));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("g.icms_indic_deduz_desonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("g.icms_efetivo_aliquota"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("g.icms_efetivo_aliquota_red_base_calc"));
            ixviNo.setIcms_st_aliquota(rs.getDouble("g.icms_st_aliquota"));
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("g.icms_st_red_base_calc_aliquota"));
            ixviNo.setIcms_st_aliq_fcp(rs.getDouble("g.icms_st_aliq_fcp"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("g.icms_isencao_aliquota"));
            ixviNo.setIcms_iva(rs.getDouble("g.icms_iva"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("g.icms_codigo_beneficio_fiscal"));
            ixviNo.setPis_saida(rs.getString("g.pis_saida"));
            ixviNo.setPis_saida_aliquota(rs.getDouble("g.pis_saida_aliquota"));
            ixviNo.setPis_nri(rs.getString("g.pis_nri"));
            ixviNo.setCofins_saida(rs.getString("g.cofins_saida"));
            ixviNo.setCofins_saida_aliquota(rs.getDouble("g.cofins_saida_aliquota"));
            ixviNo.setCofins_nri(rs.getString("g.cofins_nri"));
            ixviNo.setIpi_cst(rs.getString("g.ipi_cst"));
            ixviNo.setIpi_ex(rs.getString("g.ipi_ex"));
            ixviNo.setIpi_aliquota(rs.getDouble("g.ipi_aliquota"));
            ixviNo.setIpi_codigo_enquadramento(rs.getString("g.ipi_codigo_enquadramento"));
            ixviNo.setPreco_cmv(rs.getDouble("g.preco_cmv"));
            ixviNo.setAtivo(rs.getString("g.ativo"));
            ixviNo.setId_ncm(rs.getInt("g.id_ncm"));
            ixviNo.setUf(rs.getString("g.uf"));
            ixviNo.setId_estado(rs.getInt("g.id_estado"));
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.zaltano_codigo_grupo"));
            ixviNo.setZaltano_codigo_regra(rs.getString("g.zaltano_codigo_regra"));
            ixviNo.setZaltano_datahora_alteracao(rs.getString("g.zaltano_datahora_alteracao"));
            ixviNo.setDatahora_alteracao(rs.getString("g.datahora_alteracao"));

            // n.codigo is selected but never read here. The ncm inner join still drops any group
            // whose NCM reference does not resolve.
            Cest_2 cest = new Cest_2();
            cest.setId(rs.getInt("cest.id"));
            cest.setCest(rs.getString("cest.cest"));
            ixviNo.setCest(cest);

            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("cst.id"));
            cst.setDescricao(rs.getString("cst.descricao"));
            cst.setCodigo_tributario(rs.getString("cst.codigotributario"));
            ixviNo.setCst(cst);

            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("cfop.id"));
            cfop.setCodigocfop(rs.getString("cfop.codigocfop"));
            cfop.setDescricao(rs.getString("cfop.descricao"));
            ixviNo.setCfop(cfop);
            lista.add(ixviNo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * All active groups for an exact NCM, each holding only id, name and CMV price. Unlike
     * getIxviNoNCM, no rows are overwritten, and inactive groups are left out.
     */
    public ArrayList<IxviNo_2> getListaIxviNoNCM(String cogigoNCM) throws Exception {
        ArrayList<IxviNo_2> lista = new ArrayList<IxviNo_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select id,nome,preco_cmv from ixvino where ncm = ? and ativo = '1';");
        stmt.setString(1, cogigoNCM);
        ResultSet rs = stmt.executeQuery();
        // Each row becomes its own list entry. With no ORDER BY, the order is whatever the
        // database returns.
        while (rs.next()) {
            IxviNo_2 ixviNo = new IxviNo_2();
            ixviNo.setId(rs.getInt("id"));
            ixviNo.setNome(rs.getString("nome"));
            ixviNo.setPreco_cmv(rs.getDouble("preco_cmv"));
            lista.add(ixviNo);
        }
        stmt.execute();
        stmt.close();
        return lista;
    }

    /**
     * Returns the active classification rows of one group, with id_ixvino placed into the SQL as a
     * quoted literal. Each row's columns are copied first, and then four lookups attach the
     * related objects. A group with no active rows gives an empty list, not null.
     */
    public ArrayList<IxviNoCClassTrib> getListaGrupoTributacaocClassTrib(int id_ixvino) throws Exception {
        ArrayList<IxviNoCClassTrib> lista = new ArrayList<IxviNoCClassTrib>();
        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM grupotributacaocclasstrib g where id_ixvino = '"+id_ixvino+"' and ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()) {
            IxviNoCClassTrib grupoTributacaocClassTrib = new IxviNoCClassTrib();
            grupoTributacaocClassTrib.setId(rs.getInt("id"));
            grupoTributacaocClassTrib.setId_ixvino(rs.getInt("id_ixvino"));
            grupoTributacaocClassTrib.setId_sytebex(rs.getInt("id_sytebex"));
            grupoTributacaocClassTrib.setId_ncm(rs.getInt("id_ncm"));
            grupoTributacaocClassTrib.setId_cclasstrib(rs.getInt("id_cclasstrib"));
            grupoTributacaocClassTrib.setId_cclasstribcst(rs.getInt("id_cclasstribcst"));
            grupoTributacaocClassTrib.setCclasstrib(rs.getString("cclasstrib"));
            grupoTributacaocClassTrib.setCbs_aliquota(rs.getDouble("cbs_aliquota"));
            grupoTributacaocClassTrib.setCbs_reducao_aliquota(rs.getDouble("cbs_reducao_aliquota"));
            grupoTributacaocClassTrib.setCbs_reducao_bc(rs.getDouble("cbs_reducao_bc"));
            grupoTributacaocClassTrib.setCbs_aliquotadiferimento(rs.getDouble("cbs_aliquotadiferimento"));
            grupoTributacaocClassTrib.setCbs_amparolegal(rs.getString("cbs_amparolegal"));
            grupoTributacaocClassTrib.setIbs_aliquotauf(rs.getDouble("ibs_aliquotauf"));
            grupoTributacaocClassTrib.setIbs_aliquotamun(rs.getDouble("ibs_aliquotamun"));
            grupoTributacaocClassTrib.setIbs_reducao_aliquota(rs.getDouble("ibs_reducao_aliquota"));
            grupoTributacaocClassTrib.setIbs_aliquotadiferimento(rs.getDouble("ibs_aliquotadiferimento"));
            grupoTributacaocClassTrib.setIbs_amparolegal(rs.getString("ibs_amparolegal"));
            grupoTributacaocClassTrib.setCbs_aliquotaadremmono(rs.getDouble("cbs_aliquotaadremmono"));
            grupoTributacaocClassTrib.setIbs_aliquotaadremmono(rs.getDouble("ibs_aliquotaadremmono"));
            grupoTributacaocClassTrib.setCbs_aliquotaadremmonoret(rs.getDouble("cbs_aliquotaadremmonoret"));
            grupoTributacaocClassTrib.setIbs_aliquotaadremmonoret(rs.getDouble("ibs_aliquotaadremmonoret"));
            grupoTributacaocClassTrib.setId_cclasstribanexo(rs.getInt("id_cclasstribanexo"));
            grupoTributacaocClassTrib.setAtivo(rs.getString("ativo"));
            // A new SyteBexDao is created for each row, and the lookup is keyed by the id_sytebex
            // just read.
            grupoTributacaocClassTrib.setSyteBex(new SyteBexDao().getSyteBexPorId(grupoTributacaocClassTrib.getId_sytebex()));
            grupoTributacaocClassTrib.setcClassTribObjeto(new CstDao().getCClassTrib(grupoTributacaocClassTrib.getId_cclasstrib()));
            // This must follow the line above. The CST lookup is keyed by getCst() of the
            // classification object that line loaded, not by this row's id_cclasstribcst column.
            // Reordering these lines would look up the CST before its key is available.
            grupoTributacaocClassTrib.setcClassTribCst(new CstDao().getcClassTribCst(grupoTributacaocClassTrib.getcClassTribObjeto().getCst()));
            // The annex is looked up by id_cclasstribanexo, which is set only on insert;
            // alterarIxviNoCclasstrib does not change it.
            grupoTributacaocClassTrib.setcClassTribAnexo(new CstDao().getCClassTribAnexo(grupoTributacaocClassTrib.getId_cclasstribanexo()));
            lista.add(grupoTributacaocClassTrib);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Inactivates one classification row by its own id, setting ativo to '0' and keeping the row.
     * Afterwards the row is no longer returned by getListaGrupoTributacaocClassTrib, matched by
     * alterarIxviNoCclasstrib or counted by existeCclassTribVinculado. An id that matches no row
     * changes nothing and raises no error.
     */
    public void inativaGrupoTributacaocClassTrib(int id_grupotributacaocclasstrib) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update grupotributacaocclasstrib set ativo = '0' where id = ?;");
        stmt.setInt(1, id_grupotributacaocclasstrib);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * True if at least one active classification row pairs this group with this id_sytebex.
     * Example: rows (group 7, sytebex 3, ativo '1') and (7, 4, '0') give true for (7, 3) and false
     * for (7, 4). Because inactive rows are ignored, a pair becomes free for a new insert once its
     * row is inactivated.
     */
    public boolean existeCclassTribVinculado(int id_ixvino, int id_sytebex) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement(
                "SELECT 1 FROM grupotributacaocclasstrib " +
                        "WHERE id_ixvino = ? and id_sytebex = ? and ativo = '1';"
        );
        stmt.setInt(1, id_ixvino);
        stmt.setInt(2, id_sytebex);
        ResultSet rs = stmt.executeQuery();
        // Whether a first row exists is the whole answer. SELECT 1 returns no column worth
        // reading, and duplicates do not change the result.
        boolean existe = rs.next();
        rs.close();
        stmt.close();
        return existe;
    }
}
