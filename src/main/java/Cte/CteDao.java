/*
 * Persists rows of the cte table together with their child rows in ctedocnfe, ctedocoutro and
 * cteqtdecarga, and also writes correction entries to ctecce and XML rows to ctexml. inserir is
 * the save path: it inserts or updates the main row, then replaces every child row under the
 * resulting id, all under one commit or rollback. The read methods rebuild a Cte_2 from its row
 * and fill in related objects through the company, CFOP, CST, client and state/city DAOs held as
 * fields. autorizaCte and cancelaCte move a record to another ide_situacao and append a ctexml
 * row. excluir only sets ide_status to 'EX', which the search and numbering queries leave out
 * because they require 'OK'.
 */
package Cte;

import Cfop.CfopDao;

import Cliente.ClienteDao;

import Conecxao.GenericDAO;

import Cst.CstDao;

import Empresa.EmpresaDao;

import MiraDex.MiraDexDao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class CteDao extends GenericDAO {

    /**
     * Lookup DAOs used only by the read methods to attach related objects to a loaded record; each
     * CteDao builds its own set when it is constructed.
     */
    private ClienteDao clienteDao = new ClienteDao();
    /**
     * Supplies the state and city objects for the start and end locations: both kinds in getCte,
     * and states only in getListaPesquisaCte.
     */
    private MiraDexDao miraDexDao = new MiraDexDao();
    private CfopDao cfopDao = new CfopDao();
    private CstDao cstDao = new CstDao();
    private EmpresaDao empresaDao = new EmpresaDao();

    /**
     * Saves a record and its three child lists as one unit. inseriCte acts only for id 0 and
     * stores the new id, alteraCte then acts for any nonzero id, and the three child writers
     * replace rows under that id. The helpers fetch the connection themselves through
     * getConnection(), so the commit and rollback here cover their statements only when that call
     * returns this same connection. On failure the work is rolled back and a new Exception is
     * thrown whose message carries the original message; the original is printed first and is not
     * attached as the cause.
     */
    public void inserir(Cte_2 cte) throws Exception {
        Connection com = getConnection();
        // With auto-commit off, the main-row write and the child deletes and inserts stay pending
        // until the commit below.
        com.setAutoCommit(false);
        try {
            inseriCte(cte);
            // This also runs straight after a fresh insert, because inseriCte has just set a
            // nonzero id; the new row is then updated once more with the same values.
            alteraCte(cte);

            // The child writers must come after the main-row write, because they key every delete
            // and insert on cte.getId(), which for a new record stays 0 until inseriCte assigns
            // it.
            inserirCteDocNfe(cte);
            inserirCteDocOutro(cte);
            inserirQtdeCarga(cte);

            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Undoes the main-row write and every child delete and insert done so far. For
            // example, a failure in inserirQtdeCarga also restores the ctedocnfe and ctedocoutro
            // rows deleted before it.
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // Restored in every case, so later calls on this connection go back to committing each
            // statement on its own.
            com.setAutoCommit(true);
        }
    }

    /**
     * Writes a new main row only when the id is 0; for any other id it does nothing and alteraCte
     * handles the write.
     */
    private void inseriCte(Cte_2 cte) throws Exception {
        if (cte.getId() == 0) {
            // The 68 placeholders follow the column list in order, and each setter index below
            // must keep that order. Adding a column means adding a name, a ? and a setter with the
            // next index here, then the same in alteraCte and a matching read in getCte.
            PreparedStatement stmt = getConnection().prepareStatement("insert into cte (id_empresa,id_cfop,ide_situacao,ide_status,ide_chaveacesso,ide_cdv,ide_natop,ide_mod,ide_serie,ide_nct,ide_dhemi,ide_tpemis,ide_tpamb,ide_tpcte,ide_indglobalizado,ide_cmunenv,ide_xmunenv,ide_ufenv,ide_modal,ide_tpserv,ide_retira,id_estado_ide_ufini,id_cidade_ide_munini,id_estado_ide_uffim,id_cidade_ide_munfim,ide_indietoma,ide_toma3_toma4,id_cliente_toma4,ide_dhcont,ide_xjust,compl_destcalc,compl_xobs,id_cliente_rem,id_cliente_exped,id_cliente_receb,id_cliente_dest,vprest_vtprest,vprest_vrec,id_cst_imp_icms,imp_icms_cst,imp_icms_vbc,imp_icms_picms,imp_icms_vicms,imp_icms_predbc,imp_icms_vbcstret,imp_icms_vicmsstret,imp_icms_picmsstret,imp_icms_vcred,imp_icms_vicmsdeson,imp_icms_cbenef,imp_icms_indsn,infcarga_vcarga,infcarga_propred,infcarga_xoutcat,infcarga_vcargaaverb,docfiscal_tipo,rodo_rntrc,supl_qrcodcte,can_status,can_motivo,can_protocolo,can_datahora,can_justificativa,aut_status,aut_motivo,aut_protocolo,aut_digval,aut_datahora) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, cte.getId_empresa());
            stmt.setInt(2, cte.getId_cfop());
            stmt.setString(3, cte.getIde_situacao());
            stmt.setString(4, cte.getIde_status());
            stmt.setString(5, cte.getIde_chaveacesso());
            stmt.setString(6, cte.getIde_cdv());
            stmt.setString(7, cte.getIde_natop());
            stmt.setString(8, cte.getIde_mod());
            stmt.setString(9, cte.getIde_serie());
            stmt.setString(10, cte.getIde_nct());
            stmt.setString(11, cte.getIde_dhemi());
            stmt.setString(12, cte.getIde_tpemis());
            stmt.setString(13, cte.getIde_tpamb());
            stmt.setString(14, cte.getIde_tpcte());
            stmt.setString(15, cte.getIde_indglobalizado());
            stmt.setString(16, cte.getIde_cmunenv());
            stmt.setString(17, cte.getIde_xmunenv());
            stmt.setString(18, cte.getIde_ufenv());
            stmt.setString(19, cte.getIde_modal());
            stmt.setString(20, cte.getIde_tpserv());
            stmt.setString(21, cte.getIde_retira());
            stmt.setInt(22, cte.getId_estado_ide_ufini());
            stmt.setInt(23, cte.getId_cidade_ide_munini());
            stmt.setInt(24, cte.getId_estado_ide_uffim());
            stmt.setInt(25, cte.getId_cidade_ide_munfim());
            stmt.setString(26, cte.getIde_indietoma());
            stmt.setString(27, cte.getIde_toma3_toma4());
            stmt.setInt(28, cte.getId_cliente_toma4());
            stmt.setString(29, cte.getIde_dhcont());
            stmt.setString(30, cte.getIde_xjust());
            stmt.setString(31, cte.getCompl_destcalc());
            stmt.setString(32, cte.getCompl_xobs());
            stmt.setInt(33, cte.getId_cliente_rem());
            stmt.setInt(34, cte.getId_cliente_exped());
            stmt.setInt(35, cte.getId_cliente_receb());
            stmt.setInt(36, cte.getId_cliente_dest());
            stmt.setDouble(37, cte.getVprest_vtprest());
            stmt.setDouble(38, cte.getVprest_vrec());
            stmt.setInt(39, cte.getId_cst_imp_icms());
            stmt.setString(40, cte.getImp_icms_cst());
            stmt.setDouble(41, cte.getImp_icms_vbc());
            stmt.setDouble(42, cte.getImp_icms_picms());
            stmt.setDouble(43, cte.getImp_icms_vicms());
            stmt.setDouble(44, cte.getImp_icms_predbc());
            stmt.setDouble(45, cte.getImp_icms_vbcstret());
            stmt.setDouble(46, cte.getImp_icms_vicmsstret());
            stmt.setDouble(47, cte.getImp_icms_picmsstret());
            stmt.setDouble(48, cte.getImp_icms_vcred());
            stmt.setDouble(49, cte.getImp_icms_vicmsdeson());
            stmt.setString(50, cte.getImp_icms_cbenef());
            stmt.setString(51, cte.getImp_icms_indsn());
            stmt.setDouble(52, cte.getInfcarga_vcarga());
            stmt.setString(53, cte.getInfcarga_propred());
            stmt.setString(54, cte.getInfcarga_xoutcat());
            stmt.setDouble(55, cte.getInfcarga_vcargaaverb());
            stmt.setString(56, cte.getDocfiscal_tipo());
            stmt.setString(57, cte.getRodo_rntrc());
            stmt.setString(58, cte.getSupl_qrcodcte());
            stmt.setString(59, cte.getCan_status());
            stmt.setString(60, cte.getCan_motivo());
            stmt.setString(61, cte.getCan_protocolo());
            stmt.setString(62, cte.getCan_datahora());
            stmt.setString(63, cte.getCan_justificativa());
            stmt.setString(64, cte.getAut_status());
            stmt.setString(65, cte.getAut_motivo());
            stmt.setString(66, cte.getAut_protocolo());
            stmt.setString(67, cte.getAut_digval());
            stmt.setString(68, cte.getAut_datahora());
            stmt.execute();
            stmt.close();

            // The new key comes from Funcoes.getUltimoId() right after execute. The later steps in
            // inserir depend on this id being set on the object.
            cte.setId(Funcoes.getUltimoId());
        }
    }

    /**
     * Rewrites all 68 data columns of the row whose id matches. The id goes last, as parameter 69,
     * to fill the where clause, so the indexes 1 to 68 line up with those in inseriCte.
     */
    private void alteraCte(Cte_2 cte) throws Exception {
        if (cte.getId() != 0) {
            PreparedStatement stmt = getConnection().prepareStatement("update cte set id_empresa = ?,id_cfop = ?,ide_situacao = ?,ide_status = ?,ide_chaveacesso = ?,ide_cdv = ?,ide_natop = ?,ide_mod = ?,ide_serie = ?,ide_nct = ?,ide_dhemi = ?,ide_tpemis = ?,ide_tpamb = ?,ide_tpcte = ?,ide_indglobalizado = ?,ide_cmunenv = ?,ide_xmunenv = ?,ide_ufenv = ?,ide_modal = ?,ide_tpserv = ?,ide_retira = ?,id_estado_ide_ufini = ?,id_cidade_ide_munini = ?,id_estado_ide_uffim = ?,id_cidade_ide_munfim = ?,ide_indietoma = ?,ide_toma3_toma4 = ?,id_cliente_toma4 = ?,ide_dhcont = ?,ide_xjust = ?,compl_destcalc = ?,compl_xobs = ?,id_cliente_rem = ?,id_cliente_exped = ?,id_cliente_receb = ?,id_cliente_dest = ?,vprest_vtprest = ?,vprest_vrec = ?,id_cst_imp_icms = ?,imp_icms_cst = ?,imp_icms_vbc = ?,imp_icms_picms = ?,imp_icms_vicms = ?,imp_icms_predbc = ?,imp_icms_vbcstret = ?,imp_icms_vicmsstret = ?,imp_icms_picmsstret = ?,imp_icms_vcred = ?,imp_icms_vicmsdeson = ?,imp_icms_cbenef = ?,imp_icms_indsn = ?,infcarga_vcarga = ?,infcarga_propred = ?,infcarga_xoutcat = ?,infcarga_vcargaaverb = ?,docfiscal_tipo = ?,rodo_rntrc = ?,supl_qrcodcte = ?,can_status = ?,can_motivo = ?,can_protocolo = ?,can_datahora = ?,can_justificativa = ?,aut_status = ?,aut_motivo = ?,aut_protocolo = ?,aut_digval = ?,aut_datahora = ? where id = ?;");
            stmt.setInt(1, cte.getId_empresa());
            stmt.setInt(2, cte.getId_cfop());
            stmt.setString(3, cte.getIde_situacao());
            stmt.setString(4, cte.getIde_status());
            stmt.setString(5, cte.getIde_chaveacesso());
            stmt.setString(6, cte.getIde_cdv());
            stmt.setString(7, cte.getIde_natop());
            stmt.setString(8, cte.getIde_mod());
            stmt.setString(9, cte.getIde_serie());
            stmt.setString(10, cte.getIde_nct());
            stmt.setString(11, cte.getIde_dhemi());
            stmt.setString(12, cte.getIde_tpemis());
            stmt.setString(13, cte.getIde_tpamb());
            stmt.setString(14, cte.getIde_tpcte());
            stmt.setString(15, cte.getIde_indglobalizado());
            stmt.setString(16, cte.getIde_cmunenv());
            stmt.setString(17, cte.getIde_xmunenv());
            stmt.setString(18, cte.getIde_ufenv());
            stmt.setString(19, cte.getIde_modal());
            stmt.setString(20, cte.getIde_tpserv());
            stmt.setString(21, cte.getIde_retira());
            stmt.setInt(22, cte.getId_estado_ide_ufini());
            stmt.setInt(23, cte.getId_cidade_ide_munini());
            stmt.setInt(24, cte.getId_estado_ide_uffim());
            stmt.setInt(25, cte.getId_cidade_ide_munfim());
            stmt.setString(26, cte.getIde_indietoma());
            stmt.setString(27, cte.getIde_toma3_toma4());
            stmt.setInt(28, cte.getId_cliente_toma4());
            stmt.setString(29, cte.getIde_dhcont());
            stmt.setString(30, cte.getIde_xjust());
            stmt.setString(31, cte.getCompl_destcalc());
            stmt.setString(32, cte.getCompl_xobs());
            stmt.setInt(33, cte.getId_cliente_rem());
            stmt.setInt(34, cte.getId_cliente_exped());
            stmt.setInt(35, cte.getId_cliente_receb());
            stmt.setInt(36, cte.getId_cliente_dest());
            stmt.setDouble(37, cte.getVprest_vtprest());
            stmt.setDouble(38, cte.getVprest_vrec());
            stmt.setInt(39, cte.getId_cst_imp_icms());
            stmt.setString(40, cte.getImp_icms_cst());
            stmt.setDouble(41, cte.getImp_icms_vbc());
            stmt.setDouble(42, cte.getImp_icms_picms());
            stmt.setDouble(43, cte.getImp_icms_vicms());
            stmt.setDouble(44, cte.getImp_icms_predbc());
            stmt.setDouble(45, cte.getImp_icms_vbcstret());
            stmt.setDouble(46, cte.getImp_icms_vicmsstret());
            stmt.setDouble(47, cte.getImp_icms_picmsstret());
            stmt.setDouble(48, cte.getImp_icms_vcred());
            stmt.setDouble(49, cte.getImp_icms_vicmsdeson());
            stmt.setString(50, cte.getImp_icms_cbenef());
            stmt.setString(51, cte.getImp_icms_indsn());
            stmt.setDouble(52, cte.getInfcarga_vcarga());
            stmt.setString(53, cte.getInfcarga_propred());
            stmt.setString(54, cte.getInfcarga_xoutcat());
            stmt.setDouble(55, cte.getInfcarga_vcargaaverb());
            stmt.setString(56, cte.getDocfiscal_tipo());
            stmt.setString(57, cte.getRodo_rntrc());
            stmt.setString(58, cte.getSupl_qrcodcte());
            stmt.setString(59, cte.getCan_status());
            stmt.setString(60, cte.getCan_motivo());
            stmt.setString(61, cte.getCan_protocolo());
            stmt.setString(62, cte.getCan_datahora());
            stmt.setString(63, cte.getCan_justificativa());
            stmt.setString(64, cte.getAut_status());
            stmt.setString(65, cte.getAut_motivo());
            stmt.setString(66, cte.getAut_protocolo());
            stmt.setString(67, cte.getAut_digval());
            stmt.setString(68, cte.getAut_datahora());
            stmt.setInt(69, cte.getId());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Replaces the stored document-key rows with the current list. An empty list leaves the record
     * with no ctedocnfe rows, and an item removed from the list is removed from the table.
     */
    private void inserirCteDocNfe(Cte_2 cte) throws Exception {
        //EXCLUI INFORMACOES ANTIGAS PRIMEIRO
        PreparedStatement stmt = getConnection().prepareStatement("delete from ctedocnfe where id_cte = ?;");
        stmt.setInt(1, cte.getId());
        stmt.execute();
        stmt.close();

        //INSERE TODAS INFORMACOES NOVAMENTE
        for (CteDocNfe dados : cte.getListaDocNfe()) {
            // Each item gets a freshly prepared statement that is closed after its single execute.
            stmt = getConnection().prepareStatement("insert into ctedocnfe (id_cte,chave,pin,dprev) values ( ?, ?, ?, ?);");
            stmt.setInt(1, cte.getId());
            stmt.setString(2, dados.getChave());
            stmt.setString(3, dados.getPin());
            stmt.setString(4, dados.getDprev());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Uses the same delete-then-insert replacement as inserirCteDocNfe, for ctedocoutro rows;
     * vdocfisc is the only column bound as a double.
     */
    private void inserirCteDocOutro(Cte_2 cte) throws Exception {
        //EXCLUI INFORMACOES ANTIGAS PRIMEIRO
        PreparedStatement stmt = getConnection().prepareStatement("delete from ctedocoutro where id_cte = ?;");
        stmt.setInt(1, cte.getId());
        stmt.execute();
        stmt.close();

        //INSERE TODAS INFORMACOES NOVAMENTE
        for (CteDocOutro dados : cte.getListaDocOutros()) {
            stmt = getConnection().prepareStatement("insert into ctedocoutro (id_cte,tpdoc,descoutros,ndoc,demi,vdocfisc,dprev) values ( ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, cte.getId());
            stmt.setString(2, dados.getTpdoc());
            stmt.setString(3, dados.getDescoutros());
            stmt.setString(4, dados.getNdoc());
            stmt.setString(5, dados.getDemi());
            stmt.setDouble(6, dados.getVdocfisc());
            stmt.setString(7, dados.getDprev());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Uses the same replacement pattern for cteqtdecarga rows; qcarga and vcargaaverb are bound as
     * doubles.
     */
    private void inserirQtdeCarga(Cte_2 cte) throws Exception {
        //EXCLUI INFORMACOES ANTIGAS PRIMEIRO
        PreparedStatement stmt = getConnection().prepareStatement("delete from cteqtdecarga where id_cte = ?;");
        stmt.setInt(1, cte.getId());
        stmt.execute();
        stmt.close();

        //INSERE TODAS INFORMACOES NOVAMENTE
        for (CteQtdeCarga dados : cte.getListaQtdeCarga()) {
            stmt = getConnection().prepareStatement("insert into cteqtdecarga (id_cte,cunid,tpmed,qcarga,vcargaaverb) values ( ?, ?, ?, ?, ?);");
            stmt.setInt(1, cte.getId());
            stmt.setString(2, dados.getCunid());
            stmt.setString(3, dados.getTpmed());
            stmt.setDouble(4, dados.getQcarga());
            stmt.setDouble(5, dados.getVcargaaverb());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Appends one ctecce row per call, with no delete and no transaction of its own. The caller
     * supplies id_cte and nseqevento, and getProxSeqCCe can provide the next sequence.
     */
    public void inserirCteCce(CteCce dados) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into ctecce (id_cte,grupo_alterado,campo_alterado,valor_alterado,nro_itemalterado,cstat,xmotivo,nseqevento,dhregevento,nprot) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, dados.getId_cte());
        stmt.setString(2, dados.getGrupo_alterado());
        stmt.setString(3, dados.getCampo_alterado());
        stmt.setString(4, dados.getValor_alterado());
        stmt.setString(5, dados.getNro_itemalterado());
        stmt.setString(6, dados.getCstat());
        stmt.setString(7, dados.getXmotivo());
        stmt.setString(8, dados.getNseqevento());
        stmt.setString(9, dados.getDhregevento());
        stmt.setString(10, dados.getNprot());
        stmt.execute();
        stmt.close();
    }

    /**
     * Loads one record by id with every column, then fills its related objects and its three child
     * lists. When no row matches, the freshly constructed Cte_2 is returned as it is and none of
     * the lookups run, so callers must check the result rather than expect an exception. No
     * ide_status filter is applied, so a record marked 'EX' by excluir still loads.
     */
    public Cte_2 getCte(int id_cte) throws Exception {
        Cte_2 cte = new Cte_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cte where id = '" + id_cte + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cte.setId(rs.getInt("id"));
            cte.setId_empresa(rs.getInt("id_empresa"));
            cte.setId_cfop(rs.getInt("id_cfop"));
            cte.setIde_situacao(rs.getString("ide_situacao"));
            cte.setIde_status(rs.getString("ide_status"));
            cte.setIde_chaveacesso(rs.getString("ide_chaveacesso"));
            cte.setIde_cdv(rs.getString("ide_cdv"));
            cte.setIde_natop(rs.getString("ide_natop"));
            cte.setIde_mod(rs.getString("ide_mod"));
            cte.setIde_serie(rs.getString("ide_serie"));
            cte.setIde_nct(rs.getString("ide_nct"));
            cte.setIde_dhemi(rs.getString("ide_dhemi"));
            cte.setIde_tpemis(rs.getString("ide_tpemis"));
            cte.setIde_tpamb(rs.getString("ide_tpamb"));
            cte.setIde_tpcte(rs.getString("ide_tpcte"));
            cte.setIde_indglobalizado(rs.getString("ide_indglobalizado"));
            cte.setIde_cmunenv(rs.getString("ide_cmunenv"));
            cte.setIde_xmunenv(rs.getString("ide_xmunenv"));
            cte.setIde_ufenv(rs.getString("ide_ufenv"));
            cte.setIde_modal(rs.getString("ide_modal"));
            cte.setIde_tpserv(rs.getString("ide_tpserv"));
            cte.setIde_retira(rs.getString("ide_retira"));
            cte.setId_estado_ide_ufini(rs.getInt("id_estado_ide_ufini"));
            cte.setId_cidade_ide_munini(rs.getInt("id_cidade_ide_munini"));
            cte.setId_estado_ide_uffim(rs.getInt("id_estado_ide_uffim"));
            cte.setId_cidade_ide_munfim(rs.getInt("id_cidade_ide_munfim"));
            cte.setIde_indietoma(rs.getString("ide_indietoma"));
            cte.setIde_toma3_toma4(rs.getString("ide_toma3_toma4"));
            cte.setId_cliente_toma4(rs.getInt("id_cliente_toma4"));
            cte.setIde_dhcont(rs.getString("ide_dhcont"));
            cte.setIde_xjust(rs.getString("ide_xjust"));
            cte.setCompl_destcalc(rs.getString("compl_destcalc"));
            cte.setCompl_xobs(rs.getString("compl_xobs"));
            cte.setId_cliente_rem(rs.getInt("id_cliente_rem"));
            cte.setId_cliente_exped(rs.getInt("id_cliente_exped"));
            cte.setId_cliente_receb(rs.getInt("id_cliente_receb"));
            cte.setId_cliente_dest(rs.getInt("id_cliente_dest"));
            cte.setVprest_vtprest(rs.getDouble("vprest_vtprest"));
            cte.setVprest_vrec(rs.getDouble("vprest_vrec"));
            cte.setId_cst_imp_icms(rs.getInt("id_cst_imp_icms"));
            cte.setImp_icms_cst(rs.getString("imp_icms_cst"));
            cte.setImp_icms_vbc(rs.getDouble("imp_icms_vbc"));
            cte.setImp_icms_picms(rs.getDouble("imp_icms_picms"));
            cte.setImp_icms_vicms(rs.getDouble("imp_icms_vicms"));
            cte.setImp_icms_predbc(rs.getDouble("imp_icms_predbc"));
            cte.setImp_icms_vbcstret(rs.getDouble("imp_icms_vbcstret"));
            cte.setImp_icms_vicmsstret(rs.getDouble("imp_icms_vicmsstret"));
            cte.setImp_icms_picmsstret(rs.getDouble("imp_icms_picmsstret"));
            cte.setImp_icms_vcred(rs.getDouble("imp_icms_vcred"));
            cte.setImp_icms_vicmsdeson(rs.getDouble("imp_icms_vicmsdeson"));
            cte.setImp_icms_cbenef(rs.getString("imp_icms_cbenef"));
            cte.setImp_icms_indsn(rs.getString("imp_icms_indsn"));
            cte.setInfcarga_vcarga(rs.getDouble("infcarga_vcarga"));
            cte.setInfcarga_propred(rs.getString("infcarga_propred"));
            cte.setInfcarga_xoutcat(rs.getString("infcarga_xoutcat"));
            cte.setInfcarga_vcargaaverb(rs.getDouble("infcarga_vcargaaverb"));
            cte.setDocfiscal_tipo(rs.getString("docfiscal_tipo"));
            cte.setRodo_rntrc(rs.getString("rodo_rntrc"));
            cte.setSupl_qrcodcte(rs.getString("supl_qrcodcte"));
            cte.setCan_status(rs.getString("can_status"));
            cte.setCan_motivo(rs.getString("can_motivo"));
            cte.setCan_protocolo(rs.getString("can_protocolo"));
            cte.setCan_datahora(rs.getString("can_datahora"));
            cte.setCan_justificativa(rs.getString("can_justificativa"));
            cte.setAut_status(rs.getString("aut_status"));
            cte.setAut_motivo(rs.getString("aut_motivo"));
            cte.setAut_protocolo(rs.getString("aut_protocolo"));
            cte.setAut_digval(rs.getString("aut_digval"));
            cte.setAut_datahora(rs.getString("aut_datahora"));

            // Every lookup is issued for the stored id even when that column holds 0. A found
            // record therefore costs 14 further queries: company, CFOP, CST, five clients, two
            // states, two cities and the three child lists.
            cte.setEmpresa(empresaDao.getEmpresa(cte.getId_empresa()));
            cte.setCfop(cfopDao.getCfop(cte.getId_cfop()));
            cte.setCst(cstDao.getCst(cte.getId_cst_imp_icms()));

            cte.setClienteDestinatario(clienteDao.getCliente(cte.getId_cliente_dest()));
            cte.setClienteExpedidor(clienteDao.getCliente(cte.getId_cliente_exped()));
            cte.setClienteRecebedor(clienteDao.getCliente(cte.getId_cliente_receb()));
            cte.setClienteRemetente(clienteDao.getCliente(cte.getId_cliente_rem()));
            cte.setClienteTomador(clienteDao.getCliente(cte.getId_cliente_toma4()));

            cte.setEstadoInicioPrestacao(miraDexDao.getEstado(cte.getId_estado_ide_ufini()));
            cte.setEstadoFimPrestacao(miraDexDao.getEstado(cte.getId_estado_ide_uffim()));
            cte.setCidadeInicioPrestacao(miraDexDao.getCidade(cte.getId_cidade_ide_munini()));
            cte.setCidadeFinalPrestacao(miraDexDao.getCidade(cte.getId_cidade_ide_munfim()));

            // The child lists are read last, keyed on the id just read. Each getter returns an
            // empty list when the record has no rows.
            cte.setListaQtdeCarga(getListaCteQtdeCarga(cte.getId()));
            cte.setListaDocNfe(getListaCteDocNfe(cte.getId()));
            cte.setListaDocOutros(getListaCteDocOutro(cte.getId()));
        }
        rs.close();
        stmt.close();
        return cte;
    }

    /**
     * Returns the ctexml row for one record, or an empty CteXml when none exists. autorizaCte and
     * cancelaCte both insert rows here and the query has no order by, so when several rows exist
     * the one returned is whichever the database yields first.
     */
    public CteXml getCteXml(int id_cte) throws Exception {
        CteXml cteXml = new CteXml();
        PreparedStatement stmt = getConnection().prepareStatement("select * from ctexml where id_cte = '" + id_cte + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cteXml.setId(rs.getInt("id"));
            cteXml.setId_cte(rs.getInt("id_cte"));
            cteXml.setXml(rs.getString("xml"));
            cteXml.setCstatus(rs.getString("cstatus"));
            cteXml.setXmotivo(rs.getString("xmotivo"));
        }
        rs.close();
        stmt.close();
        return cteXml;
    }

    /**
     * Works like getCteXml but keeps only rows whose cstatus is '100'. autorizaCte stores
     * cte.getAut_status() in that column, so its row is found here only when that stored status
     * was '100'.
     */
    public CteXml getCteXmlAutorizado(int id_cte) throws Exception {
        CteXml cteXml = new CteXml();
        PreparedStatement stmt = getConnection().prepareStatement("select * from ctexml where cstatus = '100' and id_cte = '" + id_cte + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cteXml.setId(rs.getInt("id"));
            cteXml.setId_cte(rs.getInt("id_cte"));
            cteXml.setXml(rs.getString("xml"));
            cteXml.setCstatus(rs.getString("cstatus"));
            cteXml.setXmotivo(rs.getString("xmotivo"));
        }
        rs.close();
        stmt.close();
        return cteXml;
    }

    /**
     * Returns the cteqtdecarga rows of one record in database order, or an empty list when there
     * are none.
     */
    public ArrayList<CteQtdeCarga> getListaCteQtdeCarga(int id_cte) throws Exception {
        ArrayList<CteQtdeCarga> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cteqtdecarga where id_cte = '" + id_cte + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CteQtdeCarga dados = new CteQtdeCarga();
            dados.setId(rs.getInt("id"));
            dados.setId_cte(rs.getInt("id_cte"));
            dados.setCunid(rs.getString("cunid"));
            dados.setTpmed(rs.getString("tpmed"));
            dados.setQcarga(rs.getDouble("qcarga"));
            dados.setVcargaaverb(rs.getDouble("vcargaaverb"));
            lista.add(dados);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns the ctedocnfe rows of one record, or an empty list; getCte uses it to refill the
     * list that inserirCteDocNfe writes.
     */
    public ArrayList<CteDocNfe> getListaCteDocNfe(int id_cte) throws Exception {
        ArrayList<CteDocNfe> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from ctedocnfe where id_cte = '" + id_cte + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CteDocNfe dados = new CteDocNfe();
            dados.setId(rs.getInt("id"));
            dados.setId_cte(rs.getInt("id_cte"));
            dados.setChave(rs.getString("chave"));
            dados.setPin(rs.getString("pin"));
            dados.setDprev(rs.getString("dprev"));
            lista.add(dados);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns the ctedocoutro rows of one record, or an empty list; vdocfisc is read as a double
     * to match how it is written.
     */
    public ArrayList<CteDocOutro> getListaCteDocOutro(int id_cte) throws Exception {
        ArrayList<CteDocOutro> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from ctedocoutro where id_cte = '" + id_cte + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CteDocOutro dados = new CteDocOutro();
            dados.setId(rs.getInt("id"));
            dados.setId_cte(rs.getInt("id_cte"));
            dados.setTpdoc(rs.getString("tpdoc"));
            dados.setDescoutros(rs.getString("descoutros"));
            dados.setNdoc(rs.getString("ndoc"));
            dados.setDemi(rs.getString("demi"));
            dados.setVdocfisc(rs.getDouble("vdocfisc"));
            dados.setDprev(rs.getString("dprev"));
            lista.add(dados);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns each ctecce row written by inserirCteCce for one record, in database order because
     * no order by is given, or an empty list.
     */
    public ArrayList<CteCce> getListaCteCce(int id_cte) throws Exception {
        ArrayList<CteCce> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from ctecce where id_cte = ?;");
        stmt.setInt(1, id_cte);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CteCce dados = new CteCce();
            dados.setId(rs.getInt("id"));
            dados.setId_cte(rs.getInt("id_cte"));
            dados.setGrupo_alterado(rs.getString("grupo_alterado"));
            dados.setCampo_alterado(rs.getString("campo_alterado"));
            dados.setValor_alterado(rs.getString("valor_alterado"));
            dados.setNro_itemalterado(rs.getString("nro_itemalterado"));
            dados.setCstat(rs.getString("cstat"));
            dados.setXmotivo(rs.getString("xmotivo"));
            dados.setNseqevento(rs.getString("nseqevento"));
            dados.setDhregevento(rs.getString("dhregevento"));
            dados.setNprot(rs.getString("nprot"));
            lista.add(dados);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Search list for one company within an inclusive day range on the emission timestamp, newest
     * id first, leaving out records not marked 'OK'. Each Cte_2 gets only the columns a listing
     * needs plus its two states, and every other field keeps its default. These objects must not
     * be passed to inserir, whose update would overwrite the stored row with those defaults.
     */
    public ArrayList<Cte_2> getListaPesquisaCte(int id_empresa, String dataInicio, String dataFinal) throws Exception {
        ArrayList<Cte_2> lista = new ArrayList<>();
        // date() cuts ide_dhemi down to its day, so both bounds take whole days. dataInicio and
        // dataFinal must be strings the database reads as dates.
        PreparedStatement stmt = getConnection().prepareStatement("select * from cte where ide_status = 'OK' and id_empresa = '" + id_empresa + "' and date(ide_dhemi) between ? and ? order by id desc;");
        stmt.setString(1, dataInicio);
        stmt.setString(2, dataFinal);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cte_2 cte = new Cte_2();
            cte.setId(rs.getInt("id"));
            cte.setId_empresa(rs.getInt("id_empresa"));
            cte.setIde_nct(rs.getString("ide_nct"));
            cte.setIde_dhemi(rs.getString("ide_dhemi"));
            cte.setAut_datahora(rs.getString("aut_datahora"));
            cte.setId_estado_ide_ufini(rs.getInt("id_estado_ide_ufini"));
            cte.setId_estado_ide_uffim(rs.getInt("id_estado_ide_uffim"));
            cte.setIde_situacao(rs.getString("ide_situacao"));
            cte.setVprest_vtprest(rs.getDouble("vprest_vtprest"));
            // Two getEstado calls are made per row, so a result of 20 records issues 40 further
            // queries.
            cte.setEstadoInicioPrestacao(miraDexDao.getEstado(cte.getId_estado_ide_ufini()));
            cte.setEstadoFimPrestacao(miraDexDao.getEstado(cte.getId_estado_ide_uffim()));
            lista.add(cte);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists a company's records that are both 'Autorizado' and 'OK' and whose ide_nct matches the
     * given pattern, newest id first.
     */
    public ArrayList<Cte_2> getListaPesquisaTelaCte(int id_empresa, String numero) throws Exception {
        ArrayList<Cte_2> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cte where ide_situacao = 'Autorizado' and ide_status = 'OK' and id_empresa = '" + id_empresa + "' and ide_nct like ? order by id desc;");
        // numero is used as a LIKE pattern exactly as passed. With no wildcard it matches only
        // that number, while '12%' also matches 120 or 1234. A null numero matches nothing.
        stmt.setString(1, numero);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cte_2 cte = new Cte_2();
            cte.setId(rs.getInt("id"));
            cte.setIde_chaveacesso(rs.getString("ide_chaveacesso"));
            cte.setId_empresa(rs.getInt("id_empresa"));
            cte.setIde_dhemi(rs.getString("ide_dhemi"));
            cte.setIde_nct(rs.getString("ide_nct"));
            cte.setIde_situacao(rs.getString("ide_situacao"));
            cte.setIde_status(rs.getString("ide_status"));
            lista.add(cte);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns the open ResultSet of a join between cte and ctexml for export. The caller owns it
     * and should close it, along with its statement through getStatement(), when done. The inner
     * join drops records that have no ctexml row and repeats a record once per ctexml row, so a
     * record that was authorized and then cancelled yields two rows.
     */
    public ResultSet getListaCteExportar(String id_empresa, String di, String df, String status) throws Exception {
        // status is a ready-made "in (...)" list supplied by the caller
        PreparedStatement stmt = getConnection().prepareStatement("select c.id id_cte,c.ide_dhemi,c.ide_nct,c.ide_chaveacesso,c.ide_serie,c.ide_situacao,aut_status,can_status,x.xevento,x.xml from cte c inner join ctexml x on c.id = x.id_cte where c.id_empresa like ? and c.ide_situacao in " + status + " and date(c.ide_dhemi) between ? and ?;");
        // id_empresa is matched with LIKE, so '%' takes every company and a plain id matches only
        // that company.
        stmt.setString(1, id_empresa);
        stmt.setString(2, di);
        stmt.setString(3, df);
        return stmt.executeQuery();
    }

    /**
     * Returns the next ctecce sequence number for a record, as a string. With stored sequences 1
     * and 2 the query yields 3. Over no rows, max gives NULL, which getInt reads as 0, so the
     * first entry gets '1'. An aggregate without group by always returns one row, so the initial
     * null is not returned in practice.
     */
    public String getProxSeqCCe(int id_cte) throws Exception {
        String ret = null;
        PreparedStatement stmt = getConnection().prepareStatement("SELECT max(nseqevento+1)seq FROM ctecce n where id_cte = " + id_cte + ";");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            // Any result of 0 or less, including the NULL case, falls back to '1'.
            if (rs.getInt(1) > 0) {
                ret = rs.getString(1);
            } else {
                ret = "1";
            }
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Returns the next document number for the company given by CyroDor_2.getEmpresaSistema(),
     * taking the maximum only over rows marked 'OK'; numbers of records flagged 'EX' by excluir
     * are left out. With a highest ide_nct of 57 the result is '58'.
     */
    public String getProxNrCte() throws Exception {
        String ret = null;
        PreparedStatement stmt = getConnection().prepareStatement("SELECT max(ide_nct+1) FROM cte n where ide_status = 'OK' and id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            if (rs.getInt(1) > 0) {
                ret = rs.getString(1);
            } else {
                // The configured start number from CyroDor_2.getCteConfig() applies whenever the
                // computed maximum is 0 or less, which includes a company with no 'OK' rows.
                ret = CyroDor_2.getCteConfig().getDados_numeroincical();
            }
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Marks the record as 'Autorizado', copies its aut_* fields, then appends the given XML as a
     * new ctexml row with the same status and reason. When the connection is auto-committing, the
     * two writes commit separately, so if the insert fails the update stays applied.
     */
    public void autorizaCte(Cte_2 cte, String xmlAutorizado) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update cte set ide_situacao = ?,aut_status = ?, aut_motivo = ?,aut_protocolo = ?,aut_datahora = ?,aut_digVal = ? where id = ?;");
        // 'Autorizado' is the value getListaPesquisaTelaCte requires, so a record only appears in
        // that search after this call.
        stmt.setString(1, "Autorizado");
        stmt.setString(2, cte.getAut_status());
        stmt.setString(3, cte.getAut_motivo());
        stmt.setString(4, cte.getAut_protocolo());
        stmt.setString(5, cte.getAut_datahora());
        stmt.setString(6, cte.getAut_digval());
        stmt.setInt(7, cte.getId());
        stmt.executeUpdate();

        // cstatus receives aut_status, the column getCteXmlAutorizado filters on. This insert does
        // not supply tpevento or xevento.
        stmt = getConnection().prepareStatement("insert into ctexml (id_cte,xml,cstatus,xmotivo) values ( ?, ?, ?, ?);");
        stmt.setInt(1, cte.getId());
        stmt.setString(2, xmlAutorizado);
        stmt.setString(3, cte.getAut_status());
        stmt.setString(4, cte.getAut_motivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Marks the record as 'Cancelado' from its can_* fields and appends a ctexml row holding the
     * XML from getCan_xml() plus tpevento and xevento. The same separate-commit behaviour as
     * autorizaCte applies.
     */
    public void cancelaCte(Cte_2 cte) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update cte set ide_situacao = ?,can_status = ?,can_motivo = ?,can_protocolo = ?,can_datahora = ?,can_justificativa = ? where id = ?;");
        stmt.setString(1, "Cancelado");
        stmt.setString(2, cte.getCan_status());
        stmt.setString(3, cte.getCan_motivo());
        stmt.setString(4, cte.getCan_protocolo());
        stmt.setString(5, cte.getCan_datahora());
        stmt.setString(6, cte.getCan_justificativa());
        stmt.setInt(7, cte.getId());
        stmt.executeUpdate();

        // The xevento stored here is the column getListaCteExportar returns as x.xevento.
        stmt = getConnection().prepareStatement("insert into ctexml (id_cte,xml,cstatus,xmotivo,tpevento,xevento) values ( ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, cte.getId());
        stmt.setString(2, cte.getCan_xml());
        stmt.setString(3, cte.getCan_status());
        stmt.setString(4, cte.getCan_motivo());
        stmt.setString(5, cte.getCan_tpevento());
        stmt.setString(6, cte.getCan_xevento());
        stmt.execute();
        stmt.close();
    }

    /**
     * Soft delete: the row and its child rows stay in place, but ide_status 'EX' hides the record
     * from both searches and from getProxNrCte, which all require 'OK'. getCte and the XML and
     * child readers still return it.
     */
    public void excluir(Cte_2 cte) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update cte set ide_status = 'EX' where id = '" + cte.getId() + "'");
        stmt.executeUpdate();
        stmt.close();
    }
}
