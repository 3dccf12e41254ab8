/*
 * Saves and reads rows of the mdfe table together with the child tables keyed by id_mdfe:
 * mdfeMunCarrega, mdfeUfPercuso, MdfeMunDescarga, mdfeNfeCte, mdfeseg, mdfeCondutor,
 * mdfecontratante, mdfeveicreboque and mdfepag, which has its own children mdfepagcomp and
 * mdfepagprazo. inserir runs a save inside one transaction: it inserts or updates the header, then
 * empties and refills each child table from the object's lists. getMdfe rebuilds the same graph by
 * reading the header and then calling the getLista* readers. Status changes, event rows, stored
 * XML and the next-number helpers are single statements on the connection that GenericDAO
 * supplies.
 */
package Mdfe;

import Conecxao.GenericDAO;

import Empresa.EmpresaDao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Data-access class for mdfe rows. Each method gets its connection through the inherited
 * getConnection() and passes SQL failures to the caller; only inserir catches them, and it
 * rethrows them wrapped.
 */
public class MdfeDao extends GenericDAO {

    /**
     * Holds no fields of its own, so callers can create a new instance for each use without losing
     * anything.
     */
    public MdfeDao() {
    }

    /**
     * Saves the whole graph. An id of 0 means a new header row; any other id updates that row.
     * After the header, every child table for the id is replaced. On failure the work is rolled
     * back, the id is restored and a new Exception carrying the original message is thrown.
     */
    public void inserir(Mdfe_2 mdfe) throws Exception {
        // The connection is kept here so that the commit, rollback and autocommit calls below act
        // on it. The helper methods call getConnection() again, so they are part of this
        // transaction only when that call returns this same connection.
        Connection com = getConnection();
        // Saved so a rollback can undo the id that inseriMdfe writes into the object for a new
        // row; without it, a failed first save would leave the object pointing at a row that no
        // longer exists.
        int idOriginal = mdfe.getId();
        // With autocommit off, the statements below take effect together at commit or not at all.
        com.setAutoCommit(false);
        // Every step inside the try belongs to the transaction, and any Exception from it goes to
        // the catch. This includes a NullPointerException from a child step whose list is null.
        try {
            // Must run first: every later step writes mdfe.getId() into id_mdfe, and for a new
            // record that id is known only after this insert.
            inseriMdfe(mdfe);
            // After a fresh insert the id is no longer 0, so this update also runs and rewrites
            // the new row with the same values. For an existing record it is the only write to the
            // header.
            alterarMdfe(mdfe);
            // Each child step below first deletes all rows of its table for this id and then
            // inserts one row per list entry, so the database ends up matching the lists exactly.
            inseriMunCarrega(mdfe);
            inseriUfPercuso(mdfe);
            inseriMunDescarga(mdfe);
            inseriNfeCte(mdfe);
            inseriSeguro(mdfe);
            inseriCondutor(mdfe);
            inseriContratante(mdfe);
            inseriVeicReboque(mdfe);
            // inseriPag must run before inseriPagComp and inseriPagPrazo, because it stores each
            // new mdfepag id on its MdfePag and those two write that id into id_mdfepag. In the
            // other order, the component and installment rows would point at payment ids whose
            // rows were just deleted.
            inseriPag(mdfe);
            inseriPagComp(mdfe);
            inseriPagPrazo(mdfe);

            com.commit();

        } catch (Exception ex) {
            // The full exception is logged here because the one thrown below carries only the
            // message text and no cause.
            Logger.getLogger(MdfeDao.class.getName()).log(Level.SEVERE, null, ex);
            // Undoes every insert, update and delete made since autocommit was switched off, so
            // the child tables are not left half replaced.
            com.rollback();
            // Example: a new record comes in with id 0 and inseriMdfe sets it to 57, then a later
            // child insert fails. After the rollback, row 57 does not exist and the object goes
            // back to 0, so a retry inserts again instead of updating a missing row.
            mdfe.setId(idOriginal);
            // Callers get a plain Exception whose text is the rollback notice followed by the
            // original message. The original stack trace exists only in the log written above.
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // Runs on success and on failure, so the connection returns to autocommit mode for
            // later single-statement calls such as autorizaMdfe or excluiMdfe.
            com.setAutoCommit(true);
        }
    }

    /**
     * Writes the header only for a new record; with any other id it does nothing and alterarMdfe
     * does the write.
     */
    private void inseriMdfe(Mdfe_2 mdfe) throws Exception {
        // The id check is the only test of newness: an object with id 0 always produces a new row,
        // even if its content matches an existing one.
        if (mdfe.getId() == 0) {
            // 57 columns and 57 placeholders. This column list, the setter indexes below and the
            // update in alterarMdfe must stay in the same order, because a column added in one
            // place but not the others shifts every later value.
            PreparedStatement stmt = getConnection().prepareStatement("insert into mdfe "
                    + "(id_empresa,id_estadoini,id_estadofim,ide_situacao,ide_status,ide_chaveAcesso,"
                    + "ide_tpAmb,ide_tpEmit,ide_dhEmi,ide_dhIniViagem,ide_tpTransp,ide_indcarregaposterior,ide_serie,ide_nMdf,"
                    + "ide_tpEmis,ide_UfIni,ide_UfFim,antt_rntrc,veicTracao_cInt,veicTracao_placa,veicTracao_renavam,"
                    + "veicTracao_tara,veicTracao_capKg,veicTracao_capM3,veicTracao_tpRod,veicTracao_tpCar,"
                    + "veicTracao_uf,prodpred_tpcarga,prodpred_xprod,prodpred_cean,prodpred_ncm,prodpred_cepcarregamento,"
                    + "prodpred_cepdescarregamento,totais_qCte,totais_qNfe,totais_qMdfe,totais_vCarga,totais_cUnid,"
                    + "totais_qCarga,infAdFisco,infCpl,aut_status,aut_motivo,aut_protocolo,aut_digVal,aut_datahora,"
                    + "enc_status,enc_motivo,enc_protocolo,enc_datahora,enc_cUf,enc_cMun,can_status,can_motivo,"
                    + "can_protocolo,can_datahora,can_justificativa) "
                    + "values ( "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?);");
            // Indexes 1 to 3 are integer ids. Most other fields are bound as strings, including
            // dates, counts and vehicle measurements, so they are stored in whatever format the
            // object holds.
            stmt.setInt(1, mdfe.getId_empresa());
            stmt.setInt(2, mdfe.getId_estadoini());
            stmt.setInt(3, mdfe.getId_estadofim());
            stmt.setString(4, mdfe.getIde_situacao());
            stmt.setString(5, mdfe.getIde_status());
            stmt.setString(6, mdfe.getIde_chaveAcesso());
            stmt.setString(7, mdfe.getIde_tpAmb());
            stmt.setString(8, mdfe.getIde_tpEmit());
            stmt.setString(9, mdfe.getIde_dhEmi());
            stmt.setString(10, mdfe.getIde_dhIniViagem());
            stmt.setString(11, mdfe.getIde_tpTransp());
            stmt.setString(12, mdfe.getIde_indcarregaposterior());
            stmt.setString(13, mdfe.getIde_serie());
            stmt.setString(14, mdfe.getIde_nMdf());
            stmt.setString(15, mdfe.getIde_tpEmis());
            stmt.setString(16, mdfe.getIde_UfIni());
            stmt.setString(17, mdfe.getIde_UfFim());
            stmt.setString(18, mdfe.getAntt_rntrc());
            stmt.setString(19, mdfe.getVeicTracao_cInt());
            stmt.setString(20, mdfe.getVeicTracao_placa());
            stmt.setString(21, mdfe.getVeicTracao_renavam());
            stmt.setString(22, mdfe.getVeicTracao_tara());
            stmt.setString(23, mdfe.getVeicTracao_capKg());
            stmt.setString(24, mdfe.getVeicTracao_capM3());
            stmt.setString(25, mdfe.getVeicTracao_tpRod());
            stmt.setString(26, mdfe.getVeicTracao_tpCar());
            stmt.setString(27, mdfe.getVeicTracao_uf());
            stmt.setString(28, mdfe.getProdpred_tpcarga());
            stmt.setString(29, mdfe.getProdpred_xprod());
            stmt.setString(30, mdfe.getProdpred_cean());
            stmt.setString(31, mdfe.getProdpred_ncm());
            stmt.setString(32, mdfe.getProdpred_cepcarregamento());
            stmt.setString(33, mdfe.getProdpred_cepdescarregamento());
            stmt.setString(34, mdfe.getTotais_qCte());
            stmt.setString(35, mdfe.getTotais_qNfe());
            stmt.setString(36, mdfe.getTotais_qMdfe());
            // The cargo value (37) and quantity (39) are the only doubles in the header. setDouble
            // cannot write SQL NULL, so an unset value is stored as a number, normally 0.
            stmt.setDouble(37, mdfe.getTotais_vCarga());
            stmt.setString(38, mdfe.getTotais_cUnid());
            stmt.setDouble(39, mdfe.getTotais_qCarga());
            stmt.setString(40, mdfe.getInfAdFisco());
            stmt.setString(41, mdfe.getInfCpl());
            stmt.setString(42, mdfe.getAut_status());
            stmt.setString(43, mdfe.getAut_motivo());
            stmt.setString(44, mdfe.getAut_protocolo());
            stmt.setString(45, mdfe.getAut_digVal());
            stmt.setString(46, mdfe.getAut_datahora());
            stmt.setString(47, mdfe.getEnc_status());
            stmt.setString(48, mdfe.getEnc_motivo());
            stmt.setString(49, mdfe.getEnc_protocolo());
            stmt.setString(50, mdfe.getEnc_datahora());
            stmt.setString(51, mdfe.getEnc_cUf());
            stmt.setString(52, mdfe.getEnc_cMun());
            stmt.setString(53, mdfe.getCan_status());
            stmt.setString(54, mdfe.getCan_motivo());
            stmt.setString(55, mdfe.getCan_protocolo());
            stmt.setString(56, mdfe.getCan_datahora());
            stmt.setString(57, mdfe.getCan_justificativa());
            // The statement is closed right after it runs. The insert becomes permanent only at
            // the commit in inserir.
            stmt.execute();
            stmt.close();

            // The new row's id comes from Funcoes.getUltimoId() and is written back into the
            // object. The following update and every child step depend on this value.
            mdfe.setId(Funcoes.getUltimoId());
        }
    }

    /**
     * Public, so it can be called alone to rewrite every header column of an existing record. With
     * id 0 it does nothing, which lets inserir call it unconditionally.
     */
    public void alterarMdfe(Mdfe_2 mdfe) throws Exception {
        // Skipping id 0 keeps the update from running for an object that has no row yet.
        if (mdfe.getId() != 0) {
            // Same column order as the insert in inseriMdfe, with the id added as the 58th
            // parameter for the where clause.
            PreparedStatement stmt = getConnection().prepareStatement("update mdfe set "
                    + "id_empresa = ?,"
                    + "id_estadoini = ?,"
                    + "id_estadofim = ?,"
                    + "ide_situacao = ?,"
                    + "ide_status = ?,"
                    + "ide_chaveAcesso = ?,"
                    + "ide_tpAmb = ?,"
                    + "ide_tpEmit = ?,"
                    + "ide_dhEmi = ?,"
                    + "ide_dhIniViagem = ?,"
                    + "ide_tpTransp = ?,"
                    + "ide_indcarregaposterior = ?,"
                    + "ide_serie = ?,"
                    + "ide_nMdf = ?,"
                    + "ide_tpEmis = ?,"
                    + "ide_UfIni = ?,"
                    + "ide_UfFim = ?,"
                    + "antt_rntrc = ?,"
                    + "veicTracao_cInt = ?,"
                    + "veicTracao_placa = ?,"
                    + "veicTracao_renavam = ?,"
                    + "veicTracao_tara = ?,"
                    + "veicTracao_capKg = ?,"
                    + "veicTracao_capM3 = ?,"
                    + "veicTracao_tpRod = ?,"
                    + "veicTracao_tpCar = ?,"
                    + "veicTracao_uf = ?,"
                    + "prodpred_tpcarga = ?,"
                    + "prodpred_xprod = ?,"
                    + "prodpred_cean = ?,"
                    + "prodpred_ncm = ?,"
                    + "prodpred_cepcarregamento = ?,"
                    + "prodpred_cepdescarregamento = ?,"
                    + "totais_qCte = ?,"
                    + "totais_qNfe = ?,"
                    + "totais_qMdfe = ?,"
                    + "totais_vCarga = ?,"
                    + "totais_cUnid = ?,"
                    + "totais_qCarga = ?,"
                    + "infAdFisco = ?,"
                    + "infCpl = ?,"
                    + "aut_status = ?,"
                    + "aut_motivo = ?,"
                    + "aut_protocolo = ?,"
                    + "aut_digVal = ?,"
                    + "aut_datahora = ?,"
                    + "enc_status = ?,"
                    + "enc_motivo = ?,"
                    + "enc_protocolo = ?,"
                    + "enc_datahora = ?,"
                    + "enc_cUf = ?,"
                    + "enc_cMun = ?,"
                    + "can_status = ?,"
                    + "can_motivo = ?,"
                    + "can_protocolo = ?,"
                    + "can_datahora = ?,"
                    + "can_justificativa = ? "
                    + "where id = ?;");
            // Indexes 1 to 57 must match those in inseriMdfe one for one; the two methods are kept
            // parallel so an insert followed by this update writes identical values.
            stmt.setInt(1, mdfe.getId_empresa());
            stmt.setInt(2, mdfe.getId_estadoini());
            stmt.setInt(3, mdfe.getId_estadofim());
            stmt.setString(4, mdfe.getIde_situacao());
            stmt.setString(5, mdfe.getIde_status());
            stmt.setString(6, mdfe.getIde_chaveAcesso());
            stmt.setString(7, mdfe.getIde_tpAmb());
            stmt.setString(8, mdfe.getIde_tpEmit());
            stmt.setString(9, mdfe.getIde_dhEmi());
            stmt.setString(10, mdfe.getIde_dhIniViagem());
            stmt.setString(11, mdfe.getIde_tpTransp());
            stmt.setString(12, mdfe.getIde_indcarregaposterior());
            stmt.setString(13, mdfe.getIde_serie());
            stmt.setString(14, mdfe.getIde_nMdf());
            stmt.setString(15, mdfe.getIde_tpEmis());
            stmt.setString(16, mdfe.getIde_UfIni());
            stmt.setString(17, mdfe.getIde_UfFim());
            stmt.setString(18, mdfe.getAntt_rntrc());
            stmt.setString(19, mdfe.getVeicTracao_cInt());
            stmt.setString(20, mdfe.getVeicTracao_placa());
            stmt.setString(21, mdfe.getVeicTracao_renavam());
            stmt.setString(22, mdfe.getVeicTracao_tara());
            stmt.setString(23, mdfe.getVeicTracao_capKg());
            stmt.setString(24, mdfe.getVeicTracao_capM3());
            stmt.setString(25, mdfe.getVeicTracao_tpRod());
            stmt.setString(26, mdfe.getVeicTracao_tpCar());
            stmt.setString(27, mdfe.getVeicTracao_uf());
            stmt.setString(28, mdfe.getProdpred_tpcarga());
            stmt.setString(29, mdfe.getProdpred_xprod());
            stmt.setString(30, mdfe.getProdpred_cean());
            stmt.setString(31, mdfe.getProdpred_ncm());
            stmt.setString(32, mdfe.getProdpred_cepcarregamento());
            stmt.setString(33, mdfe.getProdpred_cepdescarregamento());
            stmt.setString(34, mdfe.getTotais_qCte());
            stmt.setString(35, mdfe.getTotais_qNfe());
            stmt.setString(36, mdfe.getTotais_qMdfe());
            stmt.setDouble(37, mdfe.getTotais_vCarga());
            stmt.setString(38, mdfe.getTotais_cUnid());
            stmt.setDouble(39, mdfe.getTotais_qCarga());
            stmt.setString(40, mdfe.getInfAdFisco());
            stmt.setString(41, mdfe.getInfCpl());
            stmt.setString(42, mdfe.getAut_status());
            stmt.setString(43, mdfe.getAut_motivo());
            stmt.setString(44, mdfe.getAut_protocolo());
            stmt.setString(45, mdfe.getAut_digVal());
            stmt.setString(46, mdfe.getAut_datahora());
            stmt.setString(47, mdfe.getEnc_status());
            stmt.setString(48, mdfe.getEnc_motivo());
            stmt.setString(49, mdfe.getEnc_protocolo());
            stmt.setString(50, mdfe.getEnc_datahora());
            stmt.setString(51, mdfe.getEnc_cUf());
            stmt.setString(52, mdfe.getEnc_cMun());
            stmt.setString(53, mdfe.getCan_status());
            stmt.setString(54, mdfe.getCan_motivo());
            stmt.setString(55, mdfe.getCan_protocolo());
            stmt.setString(56, mdfe.getCan_datahora());
            stmt.setString(57, mdfe.getCan_justificativa());
            // Only the row with this id is touched. If no row matches, the update changes nothing
            // and raises no error.
            stmt.setInt(58, mdfe.getId());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Replaces the mdfeMunCarrega rows of this record: the existing rows for the id are deleted,
     * then one row is inserted per list entry. An empty list leaves no rows, and duplicate entries
     * produce duplicate rows. The entries' own id fields are not written.
     */
    private void inseriMunCarrega(Mdfe_2 mdfe) throws Exception {
        // The delete runs even for a brand-new record, where it simply matches nothing.
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfeMunCarrega where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();

        // A null list throws at this loop, and inserir turns that into a rollback.
        for (MdfeMunCarrega mdfeMunCarrega : mdfe.getListaMdfeMunCarrega()) {
            String sql = "insert into mdfeMunCarrega (id_mdfe,id_cidade,cMunCarrega,xMunCarrega) values ( ?, ?, ?, ?) ";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, mdfe.getId());
            stmt.setInt(2, mdfeMunCarrega.getId_cidade());
            stmt.setString(3, mdfeMunCarrega.getcMunCarrega());
            stmt.setString(4, mdfeMunCarrega.getxMunCarrega());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Same delete-then-insert pattern for the MdfeMunDescarga rows, storing id_cidade,
     * cMunDescarga and xMunDescarga for each entry.
     */
    private void inseriMunDescarga(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from MdfeMunDescarga where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();

        for (MdfeMunDescarga mdfeMunDescarga : mdfe.getListaMdfeMunDescarga()) {
            String sql = "insert into mdfeMunDescarga (id_mdfe,id_cidade,cMunDescarga,xMunDescarga) values ( ?, ?, ?, ?) ";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, mdfe.getId());
            stmt.setInt(2, mdfeMunDescarga.getId_cidade());
            stmt.setString(3, mdfeMunDescarga.getcMunDescarga());
            stmt.setString(4, mdfeMunDescarga.getxMunDescarga());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Same pattern for mdfeUfPercuso. Rows are inserted in list order, but getListaUfPercuso reads
     * them back without an order by clause.
     */
    private void inseriUfPercuso(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfeUfPercuso where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();
        for (MdfeUfPercuso mdfeUfPercuso : mdfe.getListaMdfeUfPercuso()) {
            String sql = "insert into mdfeUfPercuso (id_mdfe,id_estado,UFPer) values ( ?, ?, ?) ";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, mdfe.getId());
            stmt.setInt(2, mdfeUfPercuso.getId_estado());
            stmt.setString(3, mdfeUfPercuso.getUFPer());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Same pattern for mdfeNfeCte. id_MdfeMunDescarga and xMunDescarga are copied from each entry
     * as they stand; this method does not look them up in the rows just written by
     * inseriMunDescarga.
     */
    private void inseriNfeCte(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfeNfeCte where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();
        for (MdfeNfeCte mdfeNfeCte : mdfe.getListaMdfeNfeCte()) {
            String sql = "insert into mdfeNfeCte (id_mdfe,id_MdfeMunDescarga,modelo,chNFeCTe,SegCodBarra,xMunDescarga) values ( ?, ?, ?, ?, ?, ?) ";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, mdfe.getId());
            stmt.setInt(2, mdfeNfeCte.getId_MdfeMunDescarga());
            stmt.setString(3, mdfeNfeCte.getModelo());
            stmt.setString(4, mdfeNfeCte.getChNFeCTe());
            stmt.setString(5, mdfeNfeCte.getSegCodBarra());
            stmt.setString(6, mdfeNfeCte.getxMunDescarga());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Same pattern for mdfeseg. All values, including tipodocumento and the policy and averbacao
     * numbers, are bound as strings.
     */
    private void inseriSeguro(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("delete from mdfeseg where id_mdfe = ?;");
        stmt.setInt(1, mdfe.getId());
        stmt.execute();
        stmt.close();

        for (MdfeSeg mdfeSeg : mdfe.getListaMdfeSeg()) {
            String sql = "insert into mdfeseg (id_mdfe,ide_respSeg,tipodocumento,documentoRespSeg,xSeg,cnpjSeg,nApolice,nAverbacao) values (?, ?, ?, ?, ?, ?, ?, ?) ";
            PreparedStatement stmtInsert = getConnection().prepareStatement(sql);
            stmtInsert.setInt(1, mdfe.getId());
            stmtInsert.setString(2, mdfeSeg.getIde_respSeg());
            stmtInsert.setString(3, mdfeSeg.getTipoDocumento());
            stmtInsert.setString(4, mdfeSeg.getDocumentoRespSeg());
            stmtInsert.setString(5, mdfeSeg.getxSeg());
            stmtInsert.setString(6, mdfeSeg.getCnpjSeg());
            stmtInsert.setString(7, mdfeSeg.getnApolice());
            stmtInsert.setString(8, mdfeSeg.getnAverbacao());
            stmtInsert.execute();
            stmtInsert.close();
        }
    }

    /**
     * Same pattern for mdfeCondutor, storing xNome and CPF for each entry.
     */
    private void inseriCondutor(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfeCondutor where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();
        for (MdfeCondutor mdfeCondutor : mdfe.getListaMdfeCondutor()) {
            String sql = "insert into mdfeCondutor (id_mdfe,xNome,CPF) values ( ?, ?, ?) ";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, mdfe.getId());
            stmt.setString(2, mdfeCondutor.getxNome());
            stmt.setString(3, mdfeCondutor.getCpf());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Same pattern for mdfecontratante, storing nome, tipodocumento and documento for each entry.
     */
    private void inseriContratante(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("delete from mdfecontratante where id_mdfe = ?;");
        stmt.setInt(1, mdfe.getId());
        stmt.execute();
        stmt.close();

        for (MdfeContratante mdfeContratante : mdfe.getListaMdfeContratante()) {
            String sql = "insert into mdfecontratante (id_mdfe,nome,tipodocumento,documento) values (?, ?, ?, ?);";
            PreparedStatement stmtInsert = getConnection().prepareStatement(sql);
            stmtInsert.setInt(1, mdfe.getId());
            stmtInsert.setString(2, mdfeContratante.getNome());
            stmtInsert.setString(3, mdfeContratante.getTipoDocumento());
            stmtInsert.setString(4, mdfeContratante.getDocumento());
            stmtInsert.execute();
            stmtInsert.close();
        }
    }

    /**
     * Same pattern for mdfeveicreboque. Unlike the header's veicTracao fields, which are strings,
     * tara, capkg and capm3 are bound as doubles here.
     */
    private void inseriVeicReboque(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfeveicreboque where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();
        for (MdfeVeicReboque mdfeVeicReboque : mdfe.getListaMdfeVeicReboques()) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into mdfeveicreboque (id_mdfe,cint,placa,renavam,tara,capkg,capm3,tpcar,uf,prop_cnpjcpf,prop_rntrc,prop_xnome,prop_ie,prop_uf,prop_tpprop) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, mdfe.getId());
            stmt.setString(2, mdfeVeicReboque.getCint());
            stmt.setString(3, mdfeVeicReboque.getPlaca());
            stmt.setString(4, mdfeVeicReboque.getRenavam());
            stmt.setDouble(5, mdfeVeicReboque.getTara());
            stmt.setDouble(6, mdfeVeicReboque.getCapkg());
            stmt.setDouble(7, mdfeVeicReboque.getCapm3());
            stmt.setString(8, mdfeVeicReboque.getTpcar());
            stmt.setString(9, mdfeVeicReboque.getUf());
            stmt.setString(10, mdfeVeicReboque.getProp_cnpjcpf());
            stmt.setString(11, mdfeVeicReboque.getProp_rntrc());
            stmt.setString(12, mdfeVeicReboque.getProp_xnome());
            stmt.setString(13, mdfeVeicReboque.getProp_ie());
            stmt.setString(14, mdfeVeicReboque.getProp_uf());
            stmt.setString(15, mdfeVeicReboque.getProp_tpprop());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Same pattern for mdfepag with one extra step: after each insert, the new row's id is stored
     * on the MdfePag object. That id is what links the payment's components and installments in
     * the next two methods.
     */
    private void inseriPag(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfepag where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();

        for (MdfePag mdfePag : mdfe.getListaMdfePag()) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into mdfepag (id_mdfe,tipo,cnpj_cpf,xnome,vcontrato,indaltodesemp,indpag,vadiant,indantecipaadiant,tpantecip,banc_codbanco,banc_codagencia,banc_cnpjipef,banc_pix) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, mdfe.getId());
            stmt.setString(2, mdfePag.getTipo());
            stmt.setString(3, mdfePag.getCnpj_cpf());
            stmt.setString(4, mdfePag.getXnome());
            stmt.setDouble(5, mdfePag.getVcontrato());
            stmt.setString(6, mdfePag.getIndaltodesemp());
            stmt.setString(7, mdfePag.getIndpag());
            stmt.setDouble(8, mdfePag.getVadiant());
            stmt.setString(9, mdfePag.getIndantecipaadiant());
            stmt.setString(10, mdfePag.getTpantecip());
            stmt.setString(11, mdfePag.getBanc_codbanco());
            stmt.setString(12, mdfePag.getBanc_codagencia());
            stmt.setString(13, mdfePag.getBanc_cnpjipef());
            stmt.setString(14, mdfePag.getBanc_pix());
            stmt.execute();
            stmt.close();
            // This write is the only link from inseriPag to the next two methods. For a graph
            // loaded by getMdfe, as in duplicarMdfe, it replaces the payment id read from the
            // database with the id of the row just inserted.
            mdfePag.setId(Funcoes.getUltimoId());
        }
    }

    /**
     * Deletes all mdfepagcomp rows of the record, then walks every payment and inserts its
     * components with both id_mdfe and the payment id set by inseriPag. A payment with an empty
     * component list adds no rows.
     */
    private void inseriPagComp(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfepagcomp where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();
        // Iterates the same list that inseriPag just walked, so each MdfePag here already carries
        // its new id.
        for (MdfePag mdfePag : mdfe.getListaMdfePag()) {
            for (MdfePagComp mdfePagComp : mdfePag.getListaMdfePagComp()) {
                PreparedStatement stmt = getConnection().prepareStatement("insert into mdfepagcomp (id_mdfe,id_mdfepag,tpcomp,vcomp,xcomp) values ( ?, ?, ?, ?, ?);");
                stmt.setInt(1, mdfe.getId());
                stmt.setInt(2, mdfePag.getId());
                stmt.setString(3, mdfePagComp.getTpcomp());
                stmt.setDouble(4, mdfePagComp.getVcomp());
                stmt.setString(5, mdfePagComp.getXcomp());
                stmt.execute();
                stmt.close();
            }
        }
    }

    /**
     * Same two-level walk for mdfepagprazo. Example: two payments, the first with entries numbered
     * 1 and 2 and the second with none, give two rows, both with id_mdfepag set to the first
     * payment's new id.
     */
    private void inseriPagPrazo(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from mdfepagprazo where id_mdfe = ?;");
        stmt2.setInt(1, mdfe.getId());
        stmt2.execute();
        stmt2.close();

        for (MdfePag mdfePag : mdfe.getListaMdfePag()) {
            for (MdfePagPrazo mdfePagPrazo : mdfePag.getListaMdfePagPrazo()) {
                PreparedStatement stmt = getConnection().prepareStatement("insert into mdfepagprazo (id_mdfe,id_mdfepag,nparcela,dvenc,vparcela) values ( ?, ?, ?, ?, ?);");
                stmt.setInt(1, mdfe.getId());
                stmt.setInt(2, mdfePag.getId());
                stmt.setString(3, mdfePagPrazo.getNparcela());
                stmt.setString(4, mdfePagPrazo.getDvenc());
                stmt.setDouble(5, mdfePagPrazo.getVparcela());
                stmt.execute();
                stmt.close();
            }
        }
    }

    /**
     * Appends one row to mdfeevento; id_mdfe is taken from mdfeEvento.getId_mdfe(). Nothing is
     * deleted first, so events accumulate, and nseqevento is stored as given, for example as
     * computed by the getNseqEvento methods.
     */
    public void inseriEvento(Mdfe_2 mdfe, MdfeEvento mdfeEvento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into mdfeevento (id_mdfe,evIncCondutorMDFe_xnome,evIncCondutorMDFe_cpf,evIncDFeMDFe_nprot,evIncDFeMDFe_cmuncarrega,evIncDFeMDFe_xmuncarrega,evIncDFeMDFe_cmundescarga,evIncDFeMDFe_xmundescarga,evIncDFeMDFe_chnfecte,chmdfe,tpevento,xevento,nseqevento,dhregevento,cstat,xmotivo,nprot) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, mdfeEvento.getId_mdfe());
        stmt.setString(2, mdfeEvento.getEvIncCondutorMDFe_xnome());
        stmt.setString(3, mdfeEvento.getEvIncCondutorMDFe_cpf());
        stmt.setString(4, mdfeEvento.getEvIncDFeMDFe_nprot());
        stmt.setString(5, mdfeEvento.getEvIncDFeMDFe_cmuncarrega());
        stmt.setString(6, mdfeEvento.getEvIncDFeMDFe_xmuncarrega());
        stmt.setString(7, mdfeEvento.getEvIncDFeMDFe_cmundescarga());
        stmt.setString(8, mdfeEvento.getEvIncDFeMDFe_xmundescarga());
        stmt.setString(9, mdfeEvento.getEvIncDFeMDFe_chnfecte());
        stmt.setString(10, mdfeEvento.getChmdfe());
        stmt.setString(11, mdfeEvento.getTpevento());
        stmt.setString(12, mdfeEvento.getXevento());
        stmt.setString(13, mdfeEvento.getNseqevento());
        stmt.setString(14, mdfeEvento.getDhregevento());
        stmt.setString(15, mdfeEvento.getCstat());
        stmt.setString(16, mdfeEvento.getXmotivo());
        stmt.setString(17, mdfeEvento.getNprot());
        stmt.execute();
        stmt.close();
    }

    /**
     * Loads one record with all its child lists and its company. If no row has this id, the loop
     * never runs and a fresh Mdfe_2 comes back with no field read from the database, so callers
     * must check the result rather than expect an exception.
     */
    public Mdfe_2 getMdfe(int id_mdfe) throws Exception {
        Mdfe_2 mdfe = new Mdfe_2();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfe where id = '" + id_mdfe + "';");

        ResultSet rs = stmt.executeQuery();

        // Written as a loop: if several rows matched, each would overwrite the fields set by the
        // one before and the last would win.
        while (rs.next()) {

            mdfe.setId(rs.getInt("id"));
            mdfe.setId_empresa(rs.getInt("id_empresa"));
            mdfe.setId_estadoini(rs.getInt("id_estadoini"));
            mdfe.setId_estadofim(rs.getInt("id_estadofim"));
            mdfe.setIde_situacao(rs.getString("ide_situacao"));
            mdfe.setIde_status(rs.getString("ide_status"));
            mdfe.setIde_chaveAcesso(rs.getString("ide_chaveAcesso"));
            mdfe.setIde_tpAmb(rs.getString("ide_tpAmb"));
            mdfe.setIde_tpEmit(rs.getString("ide_tpEmit"));
            mdfe.setIde_dhEmi(rs.getString("ide_dhEmi"));
            mdfe.setIde_dhIniViagem(rs.getString("ide_dhIniViagem"));
            mdfe.setIde_tpTransp(rs.getString("ide_tpTransp"));
            mdfe.setIde_indcarregaposterior(rs.getString("ide_indcarregaposterior"));
            mdfe.setIde_serie(rs.getString("ide_serie"));
            mdfe.setIde_nMdf(rs.getString("ide_nMdf"));
            mdfe.setIde_tpEmis(rs.getString("ide_tpEmis"));
            mdfe.setIde_UfIni(rs.getString("ide_UfIni"));
            mdfe.setIde_UfFim(rs.getString("ide_UfFim"));
            mdfe.setAntt_rntrc(rs.getString("antt_rntrc"));
            mdfe.setVeicTracao_cInt(rs.getString("veicTracao_cInt"));
            mdfe.setVeicTracao_placa(rs.getString("veicTracao_placa"));
            mdfe.setVeicTracao_renavam(rs.getString("veicTracao_renavam"));
            mdfe.setVeicTracao_tara(rs.getString("veicTracao_tara"));
            mdfe.setVeicTracao_capKg(rs.getString("veicTracao_capKg"));
            mdfe.setVeicTracao_capM3(rs.getString("veicTracao_capM3"));
            mdfe.setVeicTracao_tpRod(rs.getString("veicTracao_tpRod"));
            mdfe.setVeicTracao_tpCar(rs.getString("veicTracao_tpCar"));
            mdfe.setVeicTracao_uf(rs.getString("veicTracao_uf"));
            mdfe.setProdpred_tpcarga(rs.getString("prodpred_tpcarga"));
            mdfe.setProdpred_xprod(rs.getString("prodpred_xprod"));
            mdfe.setProdpred_cean(rs.getString("prodpred_cean"));
            mdfe.setProdpred_ncm(rs.getString("prodpred_ncm"));
            mdfe.setProdpred_cepcarregamento(rs.getString("prodpred_cepcarregamento"));
            mdfe.setProdpred_cepdescarregamento(rs.getString("prodpred_cepdescarregamento"));
            mdfe.setTotais_qCte(rs.getString("totais_qCte"));
            mdfe.setTotais_qNfe(rs.getString("totais_qNfe"));
            mdfe.setTotais_qMdfe(rs.getString("totais_qMdfe"));
            mdfe.setTotais_vCarga(rs.getDouble("totais_vCarga"));
            mdfe.setTotais_cUnid(rs.getString("totais_cUnid"));
            mdfe.setTotais_qCarga(rs.getDouble("totais_qCarga"));
            mdfe.setInfAdFisco(rs.getString("infAdFisco"));
            mdfe.setInfCpl(rs.getString("infCpl"));
            mdfe.setAut_status(rs.getString("aut_status"));
            mdfe.setAut_motivo(rs.getString("aut_motivo"));
            mdfe.setAut_protocolo(rs.getString("aut_protocolo"));
            mdfe.setAut_digVal(rs.getString("aut_digVal"));
            mdfe.setAut_datahora(rs.getString("aut_datahora"));
            mdfe.setEnc_status(rs.getString("enc_status"));
            mdfe.setEnc_motivo(rs.getString("enc_motivo"));
            mdfe.setEnc_protocolo(rs.getString("enc_protocolo"));
            mdfe.setEnc_datahora(rs.getString("enc_datahora"));
            mdfe.setEnc_cUf(rs.getString("enc_cUf"));
            mdfe.setEnc_cMun(rs.getString("enc_cMun"));
            mdfe.setCan_status(rs.getString("can_status"));
            mdfe.setCan_motivo(rs.getString("can_motivo"));
            mdfe.setCan_protocolo(rs.getString("can_protocolo"));
            mdfe.setCan_datahora(rs.getString("can_datahora"));
            mdfe.setCan_justificativa(rs.getString("can_justificativa"));

            // The company is fetched through EmpresaDao using the id_empresa just read, which
            // costs one more query per call.
            mdfe.setEmpresa(new EmpresaDao().getEmpresa(mdfe.getId_empresa()));

            // Each child list is read by its own query on the id just read. getListaPag then
            // queries components and installments for each payment, so a record with p payments
            // costs 2p further queries.
            mdfe.setListaMdfeMunCarrega(getListaMunCarrega(mdfe.getId()));
            mdfe.setListaMdfeUfPercuso(getListaUfPercuso(mdfe.getId()));
            mdfe.setListaMdfeMunDescarga(getListaMunDescarga(mdfe.getId()));
            mdfe.setListaMdfeNfeCte(getListaNfeCte(mdfe.getId()));
            mdfe.setListaMdfeSeg(getListaSeguro(mdfe.getId()));
            mdfe.setListaMdfeCondutor(getListaCondutor(mdfe.getId()));
            mdfe.setListaMdfeContratante(getListaContratante(mdfe.getId()));
            mdfe.setListaMdfeVeicReboques(getListaVeicReboque(mdfe.getId()));
            mdfe.setListaMdfePag(getListaPag(mdfe.getId()));

        }
        rs.close();
        stmt.close();
        return mdfe;
    }

    /**
     * Returns the stored XML of a record, passing the column's bytes through
     * Funcoes.xmlDecompress. If there is no mdfeXml row, it returns the empty string.
     */
    public String getMdfeXml(int id_mdfe) throws Exception {
        String xml = "";

        PreparedStatement stmt = getConnection().prepareStatement("SELECT xml FROM mdfeXml where id_mdfe = '" + id_mdfe + "';");

        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
            // getBytes() uses the platform default charset to turn the column text back into
            // bytes. Only the first row is read, and the query has no order, so if autorizaMdfe
            // ran more than once for a record, which row is chosen depends on the database.
            xml = Funcoes.xmlDecompress(rs.getString("xml").getBytes());
        }
        rs.close();
        stmt.close();
        return xml;
    }

    /**
     * Returns the next sequence number, padded to three digits, for events with tpevento '110114'
     * of this record.
     */
    public String getNseqEventoInclusaoCondutor(int id_mdfe) throws Exception {
        String ret = "";

        // Example: existing nseqevento values 1 and 2 give MAX 2, plus 1 is 3, and LPAD makes
        // "003". With no matching rows, MAX is null, IFNULL turns it into 0, and the result is
        // "001". LPAD cuts a longer value to three characters.
        PreparedStatement stmt = getConnection().prepareStatement("SELECT LPAD(IFNULL(MAX(nseqevento), 0) + 1, 3, '0') AS prox_nseqevento FROM mdfeevento WHERE tpevento = '110114' and id_mdfe = '" + id_mdfe + "';");
        ResultSet rs = stmt.executeQuery();

        // An aggregate query without GROUP BY returns one row even when nothing matches, so the
        // first branch is the usual one. The "001" below covers a result with no row.
        if (rs.next()) {
            ret = rs.getString("prox_nseqevento");
        } else {
            ret = "001";
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Same computation for tpevento '110115'. The two counters are separate, so each event type
     * starts at "001" on its own.
     */
    public String getNseqEventoInclusaoDFe(int id_mdfe) throws Exception {
        String ret = "";

        PreparedStatement stmt = getConnection().prepareStatement("SELECT LPAD(IFNULL(MAX(nseqevento), 0) + 1, 3, '0') AS prox_nseqevento FROM mdfeevento WHERE tpevento = '110115' and id_mdfe = '" + id_mdfe + "';");
        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
            ret = rs.getString("prox_nseqevento");
        } else {
            ret = "001";
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Lists records whose ide_status is 'OK', newest id first. whereSql is appended right after
     * that condition, so it must be empty or begin with a connector such as " and ". Rows marked
     * 'EX' by excluiMdfe never appear here.
     */
    public ArrayList<Mdfe_2> getListaMdfe(String whereSql) throws Exception {
        ArrayList<Mdfe_2> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfe where ide_status = 'OK' " + whereSql + " order by id desc;");

        ResultSet rs = stmt.executeQuery();

        // Unlike getMdfe, each row becomes its own object, so every matching record is kept.
        while (rs.next()) {

            // Only the columns needed for a listing are filled. Child lists, the company and the
            // other header fields stay unset, so load a record with getMdfe before saving or
            // duplicating it.
            Mdfe_2 mdfe = new Mdfe_2();

            mdfe.setId(rs.getInt("id"));
            mdfe.setId_empresa(rs.getInt("id_empresa"));
            mdfe.setIde_situacao(rs.getString("ide_situacao"));
            mdfe.setIde_status(rs.getString("ide_status"));
            mdfe.setIde_chaveAcesso(rs.getString("ide_chaveAcesso"));
            mdfe.setIde_dhEmi(rs.getString("ide_dhEmi"));
            mdfe.setIde_nMdf(rs.getString("ide_nMdf"));
            mdfe.setIde_UfIni(rs.getString("ide_UfIni"));
            mdfe.setIde_UfFim(rs.getString("ide_UfFim"));
            mdfe.setVeicTracao_placa(rs.getString("veicTracao_placa"));
            mdfe.setVeicTracao_uf(rs.getString("veicTracao_uf"));
            mdfe.setAut_datahora(rs.getString("aut_datahora"));
            mdfe.setAut_protocolo(rs.getString("aut_protocolo"));

            lista.add(mdfe);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads all mdfeMunCarrega rows of the record, in whatever order the database returns, with
     * their ids and link ids. An id with no rows gives an empty list.
     */
    public ArrayList<MdfeMunCarrega> getListaMunCarrega(int id_mdfe) throws Exception {
        ArrayList<MdfeMunCarrega> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeMunCarrega where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeMunCarrega mdfeMunCarrega = new MdfeMunCarrega();

            mdfeMunCarrega.setId(rs.getInt("id"));
            mdfeMunCarrega.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeMunCarrega.setId_cidade(rs.getInt("id_cidade"));
            mdfeMunCarrega.setcMunCarrega(rs.getString("cMunCarrega"));
            mdfeMunCarrega.setxMunCarrega(rs.getString("xMunCarrega"));

            lista.add(mdfeMunCarrega);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfeUfPercuso, filling id, id_mdfe, id_estado and UFPer.
     */
    public ArrayList<MdfeUfPercuso> getListaUfPercuso(int id_mdfe) throws Exception {
        ArrayList<MdfeUfPercuso> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeUfPercuso where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeUfPercuso mdfeUfPercuso = new MdfeUfPercuso();

            mdfeUfPercuso.setId(rs.getInt("id"));
            mdfeUfPercuso.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeUfPercuso.setId_estado(rs.getInt("id_estado"));
            mdfeUfPercuso.setUFPer(rs.getString("UFPer"));

            lista.add(mdfeUfPercuso);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for MdfeMunDescarga, filling id_cidade, cMunDescarga and xMunDescarga.
     */
    public ArrayList<MdfeMunDescarga> getListaMunDescarga(int id_mdfe) throws Exception {
        ArrayList<MdfeMunDescarga> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM MdfeMunDescarga where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeMunDescarga mdfeMunDescarga = new MdfeMunDescarga();
            mdfeMunDescarga.setId(rs.getInt("id"));
            mdfeMunDescarga.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeMunDescarga.setId_cidade(rs.getInt("id_cidade"));
            mdfeMunDescarga.setcMunDescarga(rs.getString("cMunDescarga"));
            mdfeMunDescarga.setxMunDescarga(rs.getString("xMunDescarga"));

            lista.add(mdfeMunDescarga);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfeNfeCte, sorted by xMunDescarga so rows with the same value come together.
     */
    public ArrayList<MdfeNfeCte> getListaNfeCte(int id_mdfe) throws Exception {
        ArrayList<MdfeNfeCte> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeNfeCte where id_mdfe = " + id_mdfe + " order by xMunDescarga;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeNfeCte mdfeNfeCte = new MdfeNfeCte();

            mdfeNfeCte.setId(rs.getInt("id"));
            mdfeNfeCte.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeNfeCte.setId_MdfeMunDescarga(rs.getInt("id_MdfeMunDescarga"));
            mdfeNfeCte.setModelo(rs.getString("modelo"));
            mdfeNfeCte.setChNFeCTe(rs.getString("chNFeCTe"));
            mdfeNfeCte.setSegCodBarra(rs.getString("SegCodBarra"));
            mdfeNfeCte.setxMunDescarga(rs.getString("xMunDescarga"));

            lista.add(mdfeNfeCte);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfeseg; the tipodocumento column goes into the TipoDocumento field.
     */
    public ArrayList<MdfeSeg> getListaSeguro(int id_mdfe) throws Exception {
        ArrayList<MdfeSeg> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeseg where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeSeg mdfeSeguro = new MdfeSeg();

            mdfeSeguro.setId(rs.getInt("id"));
            mdfeSeguro.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeSeguro.setIde_respSeg(rs.getString("ide_respSeg"));
            mdfeSeguro.setTipoDocumento(rs.getString("tipodocumento"));
            mdfeSeguro.setDocumentoRespSeg(rs.getString("documentoRespSeg"));
            mdfeSeguro.setxSeg(rs.getString("xSeg"));
            mdfeSeguro.setCnpjSeg(rs.getString("cnpjSeg"));
            mdfeSeguro.setnApolice(rs.getString("nApolice"));
            mdfeSeguro.setnAverbacao(rs.getString("nAverbacao"));

            lista.add(mdfeSeguro);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfeCondutor, filling xNome and CPF.
     */
    public ArrayList<MdfeCondutor> getListaCondutor(int id_mdfe) throws Exception {
        ArrayList<MdfeCondutor> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeCondutor where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeCondutor mdfeCondutor = new MdfeCondutor();

            mdfeCondutor.setId(rs.getInt("id"));
            mdfeCondutor.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeCondutor.setxNome(rs.getString("xNome"));
            mdfeCondutor.setCpf(rs.getString("CPF"));

            lista.add(mdfeCondutor);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfecontratante, filling nome, tipodocumento and documento.
     */
    public ArrayList<MdfeContratante> getListaContratante(int id_mdfe) throws Exception {
        ArrayList<MdfeContratante> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfecontratante where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeContratante mdfeContratante = new MdfeContratante();

            mdfeContratante.setId(rs.getInt("id"));
            mdfeContratante.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeContratante.setNome(rs.getString("nome"));
            mdfeContratante.setTipoDocumento(rs.getString("tipodocumento"));
            mdfeContratante.setDocumento(rs.getString("documento"));

            lista.add(mdfeContratante);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfeveicreboque. tara, capkg and capm3 are read as doubles, and a SQL NULL in them
     * comes back as 0.
     */
    public ArrayList<MdfeVeicReboque> getListaVeicReboque(int id_mdfe) throws Exception {
        ArrayList<MdfeVeicReboque> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeveicreboque where id_mdfe = " + id_mdfe + ";");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeVeicReboque mdfeVeicReboque = new MdfeVeicReboque();

            mdfeVeicReboque.setId(rs.getInt("id"));
            mdfeVeicReboque.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeVeicReboque.setCint(rs.getString("cint"));
            mdfeVeicReboque.setPlaca(rs.getString("placa"));
            mdfeVeicReboque.setRenavam(rs.getString("renavam"));
            mdfeVeicReboque.setTara(rs.getDouble("tara"));
            mdfeVeicReboque.setCapkg(rs.getDouble("capkg"));
            mdfeVeicReboque.setCapm3(rs.getDouble("capm3"));
            mdfeVeicReboque.setTpcar(rs.getString("tpcar"));
            mdfeVeicReboque.setUf(rs.getString("uf"));
            mdfeVeicReboque.setProp_cnpjcpf(rs.getString("prop_cnpjcpf"));
            mdfeVeicReboque.setProp_rntrc(rs.getString("prop_rntrc"));
            mdfeVeicReboque.setProp_xnome(rs.getString("prop_xnome"));
            mdfeVeicReboque.setProp_ie(rs.getString("prop_ie"));
            mdfeVeicReboque.setProp_uf(rs.getString("prop_uf"));
            mdfeVeicReboque.setProp_tpprop(rs.getString("prop_tpprop"));

            lista.add(mdfeVeicReboque);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads the payment rows and, for each one, its components and installments by the payment's
     * id. The returned objects therefore carry the ids that inseriPag later replaces when the
     * graph is saved.
     */
    public ArrayList<MdfePag> getListaPag(int id_mdfe) throws Exception {
        ArrayList<MdfePag> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfepag where id_mdfe = " + "'" + id_mdfe + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfePag mdfePag = new MdfePag();

            mdfePag.setId(rs.getInt("id"));
            mdfePag.setId_mdfe(rs.getInt("id_mdfe"));
            mdfePag.setTipo(rs.getString("tipo"));
            mdfePag.setCnpj_cpf(rs.getString("cnpj_cpf"));
            mdfePag.setXnome(rs.getString("xnome"));
            mdfePag.setVcontrato(rs.getDouble("vcontrato"));
            mdfePag.setIndaltodesemp(rs.getString("indaltodesemp"));
            mdfePag.setIndpag(rs.getString("indpag"));
            mdfePag.setVadiant(rs.getDouble("vadiant"));
            mdfePag.setIndantecipaadiant(rs.getString("indantecipaadiant"));
            mdfePag.setTpantecip(rs.getString("tpantecip"));
            mdfePag.setBanc_codbanco(rs.getString("banc_codbanco"));
            mdfePag.setBanc_codagencia(rs.getString("banc_codagencia"));
            mdfePag.setBanc_cnpjipef(rs.getString("banc_cnpjipef"));
            mdfePag.setBanc_pix(rs.getString("banc_pix"));

            // Both nested readers run while this result set is still open, once per payment row.
            mdfePag.setListaMdfePagComp(getListaPagComp(mdfePag.getId()));
            mdfePag.setListaMdfePagPrazo(getListaPagPrazo(mdfePag.getId()));

            lista.add(mdfePag);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads mdfepagcomp rows by id_mdfepag rather than by id_mdfe. vcomp is read as a double, so
     * NULL comes back as 0.
     */
    public ArrayList<MdfePagComp> getListaPagComp(int id_mdfepag) throws Exception {
        ArrayList<MdfePagComp> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfepagcomp where id_mdfepag = " + "'" + id_mdfepag + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfePagComp mdfePagComp = new MdfePagComp();

            mdfePagComp.setId(rs.getInt("id"));
            mdfePagComp.setId_mdfe(rs.getInt("id_mdfe"));
            mdfePagComp.setId_mdfepag(rs.getInt("id_mdfepag"));
            mdfePagComp.setTpcomp(rs.getString("tpcomp"));
            mdfePagComp.setVcomp(rs.getDouble("vcomp"));
            mdfePagComp.setXcomp(rs.getString("xcomp"));

            lista.add(mdfePagComp);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same for mdfepagprazo, also keyed on id_mdfepag. nparcela and dvenc are kept as strings, and
     * vparcela is read as a double.
     */
    public ArrayList<MdfePagPrazo> getListaPagPrazo(int id_mdfepag) throws Exception {
        ArrayList<MdfePagPrazo> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfepagprazo where id_mdfepag = " + "'" + id_mdfepag + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfePagPrazo mdfePagPrazo = new MdfePagPrazo();

            mdfePagPrazo.setId(rs.getInt("id"));
            mdfePagPrazo.setId_mdfe(rs.getInt("id_mdfe"));
            mdfePagPrazo.setId_mdfepag(rs.getInt("id_mdfepag"));
            mdfePagPrazo.setNparcela(rs.getString("nparcela"));
            mdfePagPrazo.setDvenc(rs.getString("dvenc"));
            mdfePagPrazo.setVparcela(rs.getDouble("vparcela"));

            lista.add(mdfePagPrazo);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads every event of the record, whatever its tpevento, in no fixed order.
     */
    public ArrayList<MdfeEvento> getListaEvento(int id_mdfe) throws Exception {
        ArrayList<MdfeEvento> lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mdfeevento where id_mdfe= '" + id_mdfe + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            MdfeEvento mdfeEvento = new MdfeEvento();

            mdfeEvento.setId(rs.getInt("id"));
            mdfeEvento.setId_mdfe(rs.getInt("id_mdfe"));
            mdfeEvento.setEvIncCondutorMDFe_xnome(rs.getString("evIncCondutorMDFe_xnome"));
            mdfeEvento.setEvIncCondutorMDFe_cpf(rs.getString("evIncCondutorMDFe_cpf"));
            mdfeEvento.setEvIncDFeMDFe_nprot(rs.getString("evIncDFeMDFe_nprot"));
            mdfeEvento.setEvIncDFeMDFe_cmuncarrega(rs.getString("evIncDFeMDFe_cmuncarrega"));
            mdfeEvento.setEvIncDFeMDFe_xmuncarrega(rs.getString("evIncDFeMDFe_xmuncarrega"));
            mdfeEvento.setEvIncDFeMDFe_cmundescarga(rs.getString("evIncDFeMDFe_cmundescarga"));
            mdfeEvento.setEvIncDFeMDFe_xmundescarga(rs.getString("evIncDFeMDFe_xmundescarga"));
            mdfeEvento.setEvIncDFeMDFe_chnfecte(rs.getString("evIncDFeMDFe_chnfecte"));
            mdfeEvento.setChmdfe(rs.getString("chmdfe"));
            mdfeEvento.setTpevento(rs.getString("tpevento"));
            mdfeEvento.setXevento(rs.getString("xevento"));
            mdfeEvento.setNseqevento(rs.getString("nseqevento"));
            mdfeEvento.setDhregevento(rs.getString("dhregevento"));
            mdfeEvento.setCstat(rs.getString("cstat"));
            mdfeEvento.setXmotivo(rs.getString("xmotivo"));
            mdfeEvento.setNprot(rs.getString("nprot"));

            lista.add(mdfeEvento);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Marks a record as authorized: ide_situacao becomes "Autorizado", the key and aut_* fields
     * are copied from the object, and the given xml text is stored as a new mdfexml row. The two
     * statements run in the connection's current commit mode; in autocommit mode the update stays
     * even if the insert fails.
     */
    public void autorizaMdfe(Mdfe_2 mdfe, String xml) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mdfe set ide_situacao = ?,ide_chaveAcesso = ?,aut_status = ?, aut_motivo = ?,aut_protocolo = ?,aut_datahora = ?,aut_digVal = ? where id = ?;");
        stmt.setString(1, "Autorizado");
        stmt.setString(2, mdfe.getIde_chaveAcesso());
        stmt.setString(3, mdfe.getAut_status());
        stmt.setString(4, mdfe.getAut_motivo());
        stmt.setString(5, mdfe.getAut_protocolo());
        stmt.setString(6, mdfe.getAut_datahora());
        stmt.setString(7, mdfe.getAut_digVal());
        stmt.setInt(8, mdfe.getId());
        // Matches by id only; if no row has this id, the update changes nothing, but the XML row
        // below is still inserted.
        stmt.executeUpdate();

        // Each call adds a row, and nothing removes an earlier row for the same id.
        PreparedStatement stmt2 = getConnection().prepareStatement("insert into mdfexml (id_mdfe, xml) values (?, ?);");
        stmt2.setInt(1, mdfe.getId());
        stmt2.setString(2, xml);
        stmt2.execute();
    }

    /**
     * Records a refusal: only the access key, aut_status and aut_motivo are written. ide_situacao
     * keeps its value, and no XML is stored.
     */
    public void rejeitaMdfe(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mdfe set ide_chaveAcesso = ?, aut_status = ?, aut_motivo = ? where id = ?;");
        stmt.setString(1, mdfe.getIde_chaveAcesso());
        stmt.setString(2, mdfe.getAut_status());
        stmt.setString(3, mdfe.getAut_motivo());
        stmt.setInt(4, mdfe.getId());
        stmt.executeUpdate();
    }

    /**
     * Sets ide_situacao to "Encerrado" and copies the enc_* fields, including enc_cUf and
     * enc_cMun, from the object.
     */
    public void encerraMdfe(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mdfe set ide_situacao = ?,enc_status = ?,enc_motivo = ?,enc_protocolo = ?,enc_datahora = ?,enc_cUf = ?,enc_cMun = ? where id = ?;");
        stmt.setString(1, "Encerrado");
        stmt.setString(2, mdfe.getEnc_status());
        stmt.setString(3, mdfe.getEnc_motivo());
        stmt.setString(4, mdfe.getEnc_protocolo());
        stmt.setString(5, mdfe.getEnc_datahora());
        stmt.setString(6, mdfe.getEnc_cUf());
        stmt.setString(7, mdfe.getEnc_cMun());
        stmt.setInt(8, mdfe.getId());
        stmt.executeUpdate();
    }

    /**
     * Sets ide_situacao to "Cancelado" and copies the can_* fields, including the justification
     * text.
     */
    public void cancelaMdfe(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mdfe set ide_situacao = ?,can_status = ?,can_motivo = ?,can_protocolo = ?,can_datahora = ?,can_justificativa = ? where id = ?;");
        stmt.setString(1, "Cancelado");
        stmt.setString(2, mdfe.getCan_status());
        stmt.setString(3, mdfe.getCan_motivo());
        stmt.setString(4, mdfe.getCan_protocolo());
        stmt.setString(5, mdfe.getCan_datahora());
        stmt.setString(6, mdfe.getCan_justificativa());
        stmt.setInt(7, mdfe.getId());
        stmt.executeUpdate();
    }

    /**
     * Soft delete: ide_status becomes 'EX' while the row and its children stay, and getListaMdfe
     * leaves it out because it lists only 'OK'.
     */
    public void excluiMdfe(Mdfe_2 mdfe) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mdfe set ide_status = ? where id = ?;");
        stmt.setString(1, "EX");
        stmt.setInt(2, mdfe.getId());
        stmt.executeUpdate();
    }

    /**
     * Copies a saved record into a new one. It reloads the full graph, clears the id and every
     * authorization, closing and cancellation field, gives the copy a new number and the situation
     * "EM DIGITACAO", and saves it through inserir, which creates a new header and new child rows.
     */
    public void duplicarMdfe(Mdfe_2 mdfe) throws Exception {

        // Reloaded from the database so the child lists are complete whatever the caller's object
        // holds; only mdfe.getId() is used from the argument.
        Mdfe_2 mdfe1 = getMdfe(mdfe.getId());

        // Id 0 sends inserir down the insert path; the child rows then get the new id because
        // every child step writes mdfe.getId().
        mdfe1.setId(0);
        // The number comes from getProxNrMdfe, which uses the company returned by
        // CyroDor_2.getEmpresaSistema(), not the copy's id_empresa.
        mdfe1.setIde_nMdf(getProxNrMdfe());
        mdfe1.setIde_chaveAcesso(null);
        mdfe1.setAut_datahora(null);
        mdfe1.setAut_digVal(null);
        mdfe1.setAut_motivo(null);
        mdfe1.setAut_protocolo(null);
        mdfe1.setAut_status(null);
        mdfe1.setCan_datahora(null);
        mdfe1.setCan_justificativa(null);
        mdfe1.setCan_motivo(null);
        mdfe1.setCan_protocolo(null);
        mdfe1.setCan_status(null);
        mdfe1.setEnc_datahora(null);
        mdfe1.setEnc_motivo(null);
        mdfe1.setEnc_protocolo(null);
        mdfe1.setEnc_status(null);
        mdfe1.setEnc_cUf(null);
        mdfe1.setEnc_cMun(null);
        // All other header fields, including ide_status, the series, dates and vehicle data, are
        // copied from the source unchanged.
        mdfe1.setIde_situacao("EM DIGITACAO");
        // On failure, inserir rolls back and sets mdfe1's id back to 0. The source record is never
        // written.
        inserir(mdfe1);
    }

    /**
     * Returns the next ide_nMdf, as a string, for the company returned by
     * CyroDor_2.getEmpresaSistema().
     */
    public String getProxNrMdfe() throws Exception {
        String ret = null;
        // Example: stored numbers 7 and 12 give max(ide_nmdf+1) = 13, returned as "13". Adding 1
        // to each row before max gives the same result as adding 1 to the max.
        PreparedStatement stmt = getConnection().prepareStatement("SELECT max(ide_nmdf+1) FROM mdfe n where id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");
        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
            ret = rs.getString(1);
        }
        // With no rows for the company, max returns null, so the first number is "1".
        if (ret == null) {
            ret = "1";
        }
        rs.close();
        stmt.close();
        return ret;
    }
}
