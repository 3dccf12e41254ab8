/*
 * Reads and writes the tax-code tables (cst, cclasstribcst, cclasstrib and cclasstribanexo)
 * through JDBC statements on the connection that GenericDAO provides, mapping each row column by
 * column onto Cst_2, CClassTribCst, CClassTrib or CClassTribAnexo. Every method prepares one
 * statement, binds or inlines its filter, reads the result set, and closes the result set and
 * statement itself before returning (inserir and alterar close only the statement). The
 * single-record getters return a freshly constructed object even when nothing matches, so callers
 * get an object left with whatever values its constructor gives it rather than null. The two CRT
 * list methods also read the company record from CyroDor_2 to pick the table letter. The anexo
 * getters, except the one taking an anexo id, call getCClassTrib(int) once per row to attach the
 * linked classification, so they run one extra query per row returned.
 */
package Cst;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Holds no fields of its own; all state lives in the database and in the connection obtained from
 * GenericDAO, so methods can be called in any order without setup beyond what getConnection needs.
 */
public class CstDao extends GenericDAO {

    /**
     * Adds one cst row from the eight business fields of cst; the id column is not sent, so the
     * row gets whatever id the table supplies, and the id inside the passed Cst_2 is not updated
     * by this method.
     */
    public void inserir(Cst_2 cst) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into cst (codigotributario,descricao,codigofiscal,icms,ativo,tabela,pode_nfe,pode_cte) values ( ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setString(1, cst.getCodigo_tributario());
        stmt.setString(2, cst.getDescricao());
        stmt.setString(3, cst.getCodigo_fiscal());
        // The icms value is bound as a double, so the column receives the numeric rate as-is with
        // no rounding done here.
        stmt.setDouble(4, cst.getIcms());
        stmt.setString(5, cst.getAtivo());
        stmt.setString(6, cst.getTabela());
        stmt.setString(7, cst.getPode_nfe());
        stmt.setString(8, cst.getPode_cte());
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all eight business columns of the row whose id equals cst.getId(); if no row has
     * that id, the update affects nothing and no exception is raised by this code, because the
     * affected-row count from execute is not checked.
     */
    public void alterar(Cst_2 cst) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update cst set codigotributario = ?,descricao = ?,codigofiscal = ?,icms = ?,ativo = ?,tabela = ?,pode_nfe = ?,pode_cte = ? where id = ?;");
        stmt.setString(1, cst.getCodigo_tributario());
        stmt.setString(2, cst.getDescricao());
        stmt.setString(3, cst.getCodigo_fiscal());
        stmt.setDouble(4, cst.getIcms());
        stmt.setString(5, cst.getAtivo());
        stmt.setString(6, cst.getTabela());
        stmt.setString(7, cst.getPode_nfe());
        stmt.setString(8, cst.getPode_cte());
        // The id is bound last because it fills the ninth placeholder, the one in the where
        // clause; changing the column list above means renumbering this index too.
        stmt.setInt(9, cst.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Answers whether a tax code is free to use: returns false as soon as any row has this
     * codigotributario with ativo different from 3, and true when none does. Rows with ativo 3 are
     * therefore ignored, so a code held only by such rows counts as available.
     */
    public boolean verificaCodigotriButario(String codigotributario) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from cst where codigotributario = ? and ativo <> 3");
        stmt.setString(1, codigotributario);
        ResultSet pesquisar = stmt.executeQuery();
        // Only the existence of a first row matters; duplicates do not change the answer, and the
        // result set is not read further.
        if (pesquisar.next()) {
            return false;
        }
        return true;
    }

    /**
     * Loads one cst row by primary key and copies every column into a new Cst_2.
     */
    public Cst_2 getCst(int id) throws Exception {
        Cst_2 cst = new Cst_2();
        // The int id is written into the SQL text as a quoted literal instead of a bound
        // parameter; since it is an int, the text can only hold digits and an optional minus sign.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cst where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        // With no matching row the if body is skipped and the caller receives a Cst_2 carrying
        // constructor defaults, so callers should test a field such as the id to tell found from
        // not found.
        if (rs.next()) {
            cst.setId(rs.getInt("id"));
            cst.setCodigo_tributario(rs.getString("codigotributario"));
            cst.setDescricao(rs.getString("descricao"));
            cst.setCodigo_fiscal(rs.getString("codigofiscal"));
            cst.setIcms(rs.getDouble("icms"));
            cst.setAtivo(rs.getString("ativo"));
            cst.setTabela(rs.getString("tabela"));
            cst.setPode_nfe(rs.getString("pode_nfe"));
            cst.setPode_cte(rs.getString("pode_cte"));
        }
        rs.close();
        stmt.close();
        return cst;
    }

    /**
     * Looks up a cst row by its tax code using a bound parameter; a null codigoTrib compares as
     * SQL NULL and so matches no row.
     */
    public Cst_2 getCstCodigoTrib(String codigoTrib) throws Exception {
        Cst_2 cst = new Cst_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cst where codigotributario = ?;");
        stmt.setString(1, codigoTrib);
        ResultSet rs = stmt.executeQuery();
        // Only the first row is mapped; if several rows share the code, which one comes first is
        // left to the database because the query has no order by, and inactive rows are not
        // excluded here.
        if (rs.next()) {
            cst.setId(rs.getInt("id"));
            cst.setCodigo_tributario(rs.getString("codigotributario"));
            cst.setDescricao(rs.getString("descricao"));
            cst.setCodigo_fiscal(rs.getString("codigofiscal"));
            cst.setIcms(rs.getDouble("icms"));
            cst.setAtivo(rs.getString("ativo"));
            cst.setTabela(rs.getString("tabela"));
            cst.setPode_nfe(rs.getString("pode_nfe"));
            cst.setPode_cte(rs.getString("pode_cte"));
        }
        rs.close();
        stmt.close();
        return cst;
    }

    /**
     * Lists rows with ativo '1' and pode_nfe 'SIM' from one tabela, chosen from the company's CRT,
     * each row mapped to its own Cst_2.
     */
    public ArrayList<Cst_2> getListaAtivoCRT() throws Exception {
        ArrayList<Cst_2> lista = new ArrayList<>();
        // The tabela letter is "B" when the company CRT is the string "1" or "4" and "A" for any
        // other value; for example a CRT of "3" yields tabela = 'A', and a CRT of "4" yields
        // tabela = 'B'. The comparison is exact string equality, so " 1" or "01" fall to "A".
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cst where ativo = '1' and pode_nfe = 'SIM' and tabela = '" + (CyroDor_2.getEmpresaSistema().getCrt().equals("1") || CyroDor_2.getEmpresaSistema().getCrt().equals("4") ? "B" : "A") + "' order by tabela,codigotributario;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("id"));
            cst.setCodigo_tributario(rs.getString("codigotributario"));
            cst.setDescricao(rs.getString("descricao"));
            cst.setCodigo_fiscal(rs.getString("codigofiscal"));
            cst.setIcms(rs.getDouble("icms"));
            cst.setAtivo(rs.getString("ativo"));
            cst.setTabela(rs.getString("tabela"));
            cst.setPode_nfe(rs.getString("pode_nfe"));
            cst.setPode_cte(rs.getString("pode_cte"));
            lista.add(cst);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same selection as getListaAtivoCRT except the flag tested is pode_cte instead of pode_nfe,
     * so one row can appear in both lists when both flags are 'SIM'.
     */
    public ArrayList<Cst_2> getListaAtivoCteCRT() throws Exception {
        ArrayList<Cst_2> lista = new ArrayList<>();
        // Uses the same CRT rule: "1" or "4" selects tabela 'B', anything else 'A'; the two
        // methods must be changed together to keep the rule consistent.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cst where ativo = '1' and pode_cte = 'SIM' and tabela = '" + (CyroDor_2.getEmpresaSistema().getCrt().equals("1") || CyroDor_2.getEmpresaSistema().getCrt().equals("4") ? "B" : "A") + "' order by tabela,codigotributario;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("id"));
            cst.setCodigo_tributario(rs.getString("codigotributario"));
            cst.setDescricao(rs.getString("descricao"));
            cst.setCodigo_fiscal(rs.getString("codigofiscal"));
            cst.setIcms(rs.getDouble("icms"));
            cst.setAtivo(rs.getString("ativo"));
            cst.setTabela(rs.getString("tabela"));
            cst.setPode_nfe(rs.getString("pode_nfe"));
            cst.setPode_cte(rs.getString("pode_cte"));
            lista.add(cst);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists active rows allowed for pode_nfe without filtering by tabela, so rows from both tables
     * appear, grouped by tabela first and then ordered by tax code.
     */
    public ArrayList<Cst_2> getListaCstAtivo() throws Exception {
        ArrayList<Cst_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cst where ativo = '1' and pode_nfe = 'SIM' order by tabela,codigotributario;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("id"));
            cst.setCodigo_tributario(rs.getString("codigotributario"));
            cst.setDescricao(rs.getString("descricao"));
            cst.setCodigo_fiscal(rs.getString("codigofiscal"));
            cst.setIcms(rs.getDouble("icms"));
            cst.setAtivo(rs.getString("ativo"));
            cst.setTabela(rs.getString("tabela"));
            cst.setPode_nfe(rs.getString("pode_nfe"));
            cst.setPode_cte(rs.getString("pode_cte"));
            lista.add(cst);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns every cst row regardless of ativo or the pode flags, in the same tabela-then-code
     * order as the filtered lists; an empty table gives an empty list, never null.
     */
    public ArrayList<Cst_2> getListaCst() throws Exception {
        ArrayList<Cst_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cst order by tabela,codigotributario;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cst_2 cst = new Cst_2();
            cst.setId(rs.getInt("id"));
            cst.setCodigo_tributario(rs.getString("codigotributario"));
            cst.setDescricao(rs.getString("descricao"));
            cst.setCodigo_fiscal(rs.getString("codigofiscal"));
            cst.setIcms(rs.getDouble("icms"));
            cst.setAtivo(rs.getString("ativo"));
            cst.setTabela(rs.getString("tabela"));
            cst.setPode_nfe(rs.getString("pode_nfe"));
            cst.setPode_cte(rs.getString("pode_cte"));
            lista.add(cst);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads all cclasstribcst rows with no filter and no order by, so inactive rows are included
     * and the list order is whatever the database returns.
     */
    public ArrayList<CClassTribCst> getListacClassTribCst() throws Exception {
        ArrayList<CClassTribCst> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstribcst;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CClassTribCst cClassTribCst = new CClassTribCst();
            cClassTribCst.setId(rs.getInt("id"));
            cClassTribCst.setCst(rs.getString("cst"));
            cClassTribCst.setDescricao(rs.getString("descricao"));
            cClassTribCst.setInd_gibscbs(rs.getString("ind_gibscbs"));
            cClassTribCst.setInd_gibscbsmono(rs.getString("ind_gibscbsmono"));
            cClassTribCst.setInd_gred(rs.getString("ind_gred"));
            cClassTribCst.setInd_gdif(rs.getString("ind_gdif"));
            cClassTribCst.setInd_gtransfcred(rs.getString("ind_gtransfcred"));
            cClassTribCst.setInd_gcredpresibszfm(rs.getString("ind_gcredpresibszfm"));
            cClassTribCst.setInd_gajustecompet(rs.getString("ind_gajustecompet"));
            cClassTribCst.setInd_redutorbc(rs.getString("ind_redutorbc"));
            cClassTribCst.setAtivo(rs.getString("ativo"));
            lista.add(cClassTribCst);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists only active classifications, ordered by the cclasstrib code, mapping all twenty-three
     * columns of each row.
     */
    public ArrayList<CClassTrib> getListaCClassTribAtivo() throws Exception {
        ArrayList<CClassTrib> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstrib where ativo = '1' order by cclasstrib;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CClassTrib cClassTrib = new CClassTrib();
            cClassTrib.setId(rs.getInt("id"));
            cClassTrib.setCst(rs.getString("cst"));
            cClassTrib.setCst_descricao(rs.getString("cst_descricao"));
            cClassTrib.setCclasstrib(rs.getString("cclasstrib"));
            cClassTrib.setCclasstrib_nome(rs.getString("cclasstrib_nome"));
            cClassTrib.setCclasstrib_descricao(rs.getString("cclasstrib_descricao"));
            cClassTrib.setTipo_aliquota(rs.getString("tipo_aliquota"));
            cClassTrib.setPredibs(rs.getDouble("predibs"));
            cClassTrib.setPredcbs(rs.getDouble("predcbs"));
            cClassTrib.setInd_gtribregular(rs.getString("ind_gtribregular"));
            cClassTrib.setInd_gcredpresoper(rs.getString("ind_gcredpresoper"));
            cClassTrib.setInd_gmonopadrao(rs.getString("ind_gmonopadrao"));
            cClassTrib.setInd_gmonoreten(rs.getString("ind_gmonoreten"));
            cClassTrib.setInd_gmonoret(rs.getString("ind_gmonoret"));
            cClassTrib.setInd_gmonodif(rs.getString("ind_gmonodif"));
            cClassTrib.setInd_gestornocred(rs.getString("ind_gestornocred"));
            cClassTrib.setInd_nfe(rs.getString("ind_nfe"));
            cClassTrib.setInd_nfce(rs.getString("ind_nfce"));
            cClassTrib.setInd_cte(rs.getString("ind_cte"));
            cClassTrib.setInd_nfse(rs.getString("ind_nfse"));
            cClassTrib.setAnexo(rs.getString("anexo"));
            cClassTrib.setAtivo(rs.getString("ativo"));
            cClassTrib.setLink(rs.getString("link"));
            lista.add(cClassTrib);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same mapping and ordering as getListaCClassTribAtivo, narrowed to one cst value bound as a
     * parameter; an unknown cst simply yields an empty list.
     */
    public ArrayList<CClassTrib> getListaCClassTribAtivoPorCst(String cst) throws Exception {
        ArrayList<CClassTrib> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstrib where cst = ? and ativo = '1' order by cclasstrib;");
        stmt.setString(1, cst);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CClassTrib cClassTrib = new CClassTrib();
            cClassTrib.setId(rs.getInt("id"));
            cClassTrib.setCst(rs.getString("cst"));
            cClassTrib.setCst_descricao(rs.getString("cst_descricao"));
            cClassTrib.setCclasstrib(rs.getString("cclasstrib"));
            cClassTrib.setCclasstrib_nome(rs.getString("cclasstrib_nome"));
            cClassTrib.setCclasstrib_descricao(rs.getString("cclasstrib_descricao"));
            cClassTrib.setTipo_aliquota(rs.getString("tipo_aliquota"));
            cClassTrib.setPredibs(rs.getDouble("predibs"));
            cClassTrib.setPredcbs(rs.getDouble("predcbs"));
            cClassTrib.setInd_gtribregular(rs.getString("ind_gtribregular"));
            cClassTrib.setInd_gcredpresoper(rs.getString("ind_gcredpresoper"));
            cClassTrib.setInd_gmonopadrao(rs.getString("ind_gmonopadrao"));
            cClassTrib.setInd_gmonoreten(rs.getString("ind_gmonoreten"));
            cClassTrib.setInd_gmonoret(rs.getString("ind_gmonoret"));
            cClassTrib.setInd_gmonodif(rs.getString("ind_gmonodif"));
            cClassTrib.setInd_gestornocred(rs.getString("ind_gestornocred"));
            cClassTrib.setInd_nfe(rs.getString("ind_nfe"));
            cClassTrib.setInd_nfce(rs.getString("ind_nfce"));
            cClassTrib.setInd_cte(rs.getString("ind_cte"));
            cClassTrib.setInd_nfse(rs.getString("ind_nfse"));
            cClassTrib.setAnexo(rs.getString("anexo"));
            cClassTrib.setAtivo(rs.getString("ativo"));
            cClassTrib.setLink(rs.getString("link"));
            lista.add(cClassTrib);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Searches active classifications whose cclasstrib_nome contains nome and whose link satisfies
     * the regular expression below, ordered by cclasstrib.
     */
    public ArrayList<CClassTrib> getListaCClassTribExcecoes(String nome) throws Exception {
        ArrayList<CClassTrib> lista = new ArrayList<>();
        // The REGEXP keeps only rows whose link ends with "#art" directly followed by a single 5,
        // 6, 8 or 9; for example a link ending "#art6" passes, while one ending "#art7" or
        // "#art60" does not, because of the $ anchor.
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM cclasstrib WHERE cclasstrib_nome like ? and link REGEXP '#art(5|6|8|9)$' and ativo = '1' order by cclasstrib;");
        // The search text is wrapped in % on both sides, so "agua" becomes "%agua%" and matches
        // anywhere in the name; any % or _ inside nome also acts as a wildcard, and a null nome
        // becomes the text "%null%" by Java string concatenation.
        stmt.setString(1, "%" + nome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            CClassTrib cClassTrib = new CClassTrib();
            cClassTrib.setId(rs.getInt("id"));
            cClassTrib.setCst(rs.getString("cst"));
            cClassTrib.setCst_descricao(rs.getString("cst_descricao"));
            cClassTrib.setCclasstrib(rs.getString("cclasstrib"));
            cClassTrib.setCclasstrib_nome(rs.getString("cclasstrib_nome"));
            cClassTrib.setCclasstrib_descricao(rs.getString("cclasstrib_descricao"));
            cClassTrib.setTipo_aliquota(rs.getString("tipo_aliquota"));
            cClassTrib.setPredibs(rs.getDouble("predibs"));
            cClassTrib.setPredcbs(rs.getDouble("predcbs"));
            cClassTrib.setInd_gtribregular(rs.getString("ind_gtribregular"));
            cClassTrib.setInd_gcredpresoper(rs.getString("ind_gcredpresoper"));
            cClassTrib.setInd_gmonopadrao(rs.getString("ind_gmonopadrao"));
            cClassTrib.setInd_gmonoreten(rs.getString("ind_gmonoreten"));
            cClassTrib.setInd_gmonoret(rs.getString("ind_gmonoret"));
            cClassTrib.setInd_gmonodif(rs.getString("ind_gmonodif"));
            cClassTrib.setInd_gestornocred(rs.getString("ind_gestornocred"));
            cClassTrib.setInd_nfe(rs.getString("ind_nfe"));
            cClassTrib.setInd_nfce(rs.getString("ind_nfce"));
            cClassTrib.setInd_cte(rs.getString("ind_cte"));
            cClassTrib.setInd_nfse(rs.getString("ind_nfse"));
            cClassTrib.setAnexo(rs.getString("anexo"));
            cClassTrib.setAtivo(rs.getString("ativo"));
            cClassTrib.setLink(rs.getString("link"));
            lista.add(cClassTrib);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Fetches the cclasstribcst row for one cst; when none exists the returned object keeps its
     * constructor defaults, and with several matches only the first returned row is used.
     */
    public CClassTribCst getcClassTribCst(String cst) throws Exception {
        CClassTribCst cClassTribCst = new CClassTribCst();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstribcst where cst = ?;");
        stmt.setString(1, cst);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cClassTribCst.setId(rs.getInt("id"));
            cClassTribCst.setCst(rs.getString("cst"));
            cClassTribCst.setDescricao(rs.getString("descricao"));
            cClassTribCst.setInd_gibscbs(rs.getString("ind_gibscbs"));
            cClassTribCst.setInd_gibscbsmono(rs.getString("ind_gibscbsmono"));
            cClassTribCst.setInd_gred(rs.getString("ind_gred"));
            cClassTribCst.setInd_gdif(rs.getString("ind_gdif"));
            cClassTribCst.setInd_gtransfcred(rs.getString("ind_gtransfcred"));
            cClassTribCst.setInd_gcredpresibszfm(rs.getString("ind_gcredpresibszfm"));
            cClassTribCst.setInd_gajustecompet(rs.getString("ind_gajustecompet"));
            cClassTribCst.setInd_redutorbc(rs.getString("ind_redutorbc"));
            cClassTribCst.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return cClassTribCst;
    }

    /**
     * Loads one classification by id; this is the method the anexo getters call to fill each
     * anexo's linked CClassTrib, so any change to its mapping also changes what those lists carry.
     */
    public CClassTrib getCClassTrib(int id) throws Exception {
        CClassTrib cClassTrib = new CClassTrib();
        // As in getCst, the int id is inlined as a quoted literal, so only numeric text can reach
        // the SQL.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstrib where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cClassTrib.setId(rs.getInt("id"));
            cClassTrib.setCst(rs.getString("cst"));
            cClassTrib.setCst_descricao(rs.getString("cst_descricao"));
            cClassTrib.setCclasstrib(rs.getString("cclasstrib"));
            cClassTrib.setCclasstrib_nome(rs.getString("cclasstrib_nome"));
            cClassTrib.setCclasstrib_descricao(rs.getString("cclasstrib_descricao"));
            cClassTrib.setTipo_aliquota(rs.getString("tipo_aliquota"));
            cClassTrib.setPredibs(rs.getDouble("predibs"));
            cClassTrib.setPredcbs(rs.getDouble("predcbs"));
            cClassTrib.setInd_gtribregular(rs.getString("ind_gtribregular"));
            cClassTrib.setInd_gcredpresoper(rs.getString("ind_gcredpresoper"));
            cClassTrib.setInd_gmonopadrao(rs.getString("ind_gmonopadrao"));
            cClassTrib.setInd_gmonoreten(rs.getString("ind_gmonoreten"));
            cClassTrib.setInd_gmonoret(rs.getString("ind_gmonoret"));
            cClassTrib.setInd_gmonodif(rs.getString("ind_gmonodif"));
            cClassTrib.setInd_gestornocred(rs.getString("ind_gestornocred"));
            cClassTrib.setInd_nfe(rs.getString("ind_nfe"));
            cClassTrib.setInd_nfce(rs.getString("ind_nfce"));
            cClassTrib.setInd_cte(rs.getString("ind_cte"));
            cClassTrib.setInd_nfse(rs.getString("ind_nfse"));
            cClassTrib.setAnexo(rs.getString("anexo"));
            cClassTrib.setAtivo(rs.getString("ativo"));
            cClassTrib.setLink(rs.getString("link"));
        }
        rs.close();
        stmt.close();
        return cClassTrib;
    }

    /**
     * Overload keyed by the cclasstrib code instead of the id; it does not filter on ativo, so an
     * inactive code is still returned, and a missing code yields a default object.
     */
    public CClassTrib getCClassTrib(String cclasstrib) throws Exception {
        CClassTrib cClassTrib = new CClassTrib();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstrib where cclasstrib = ?;");
        stmt.setString(1, cclasstrib);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cClassTrib.setId(rs.getInt("id"));
            cClassTrib.setCst(rs.getString("cst"));
            cClassTrib.setCst_descricao(rs.getString("cst_descricao"));
            cClassTrib.setCclasstrib(rs.getString("cclasstrib"));
            cClassTrib.setCclasstrib_nome(rs.getString("cclasstrib_nome"));
            cClassTrib.setCclasstrib_descricao(rs.getString("cclasstrib_descricao"));
            cClassTrib.setTipo_aliquota(rs.getString("tipo_aliquota"));
            cClassTrib.setPredibs(rs.getDouble("predibs"));
            cClassTrib.setPredcbs(rs.getDouble("predcbs"));
            cClassTrib.setInd_gtribregular(rs.getString("ind_gtribregular"));
            cClassTrib.setInd_gcredpresoper(rs.getString("ind_gcredpresoper"));
            cClassTrib.setInd_gmonopadrao(rs.getString("ind_gmonopadrao"));
            cClassTrib.setInd_gmonoreten(rs.getString("ind_gmonoreten"));
            cClassTrib.setInd_gmonoret(rs.getString("ind_gmonoret"));
            cClassTrib.setInd_gmonodif(rs.getString("ind_gmonodif"));
            cClassTrib.setInd_gestornocred(rs.getString("ind_gestornocred"));
            cClassTrib.setInd_nfe(rs.getString("ind_nfe"));
            cClassTrib.setInd_nfce(rs.getString("ind_nfce"));
            cClassTrib.setInd_cte(rs.getString("ind_cte"));
            cClassTrib.setInd_nfse(rs.getString("ind_nfse"));
            cClassTrib.setAnexo(rs.getString("anexo"));
            cClassTrib.setAtivo(rs.getString("ativo"));
            cClassTrib.setLink(rs.getString("link"));
        }
        rs.close();
        stmt.close();
        return cClassTrib;
    }

    /**
     * Lists every anexo row ordered by anexo number, and for each one runs getCClassTrib(int) with
     * its id_cclasstrib so the entry carries its full classification.
     */
    public ArrayList<CClassTribAnexo> getListaCClassTribAnexo() throws Exception {
        ArrayList<CClassTribAnexo> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM cclasstribanexo n ORDER BY anexo;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            CClassTribAnexo cClassTribAnexo = new CClassTribAnexo();
            cClassTribAnexo.setId(rs.getInt("id"));
            cClassTribAnexo.setNcm(rs.getString("ncm"));
            cClassTribAnexo.setRegra_rtc(rs.getString("regra_rtc"));
            cClassTribAnexo.setDescricao(rs.getString("descricao"));
            cClassTribAnexo.setId_cClasstrib(rs.getInt("id_cclasstrib"));
            cClassTribAnexo.setAnexo(rs.getInt("anexo"));
            cClassTribAnexo.setArtigo(rs.getInt("artigo"));
            // This nested lookup opens a second statement while the outer result set is still
            // being read; if id_cclasstrib points at no classification, the attached CClassTrib is
            // an unfilled default object rather than null.
            cClassTribAnexo.setcClassTrib(getCClassTrib(cClassTribAnexo.getId_cClasstrib()));
            lista.add(cClassTribAnexo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads one anexo by id but, unlike the list methods and getCClassTribAnexoPorCclassTrib,
     * never calls setcClassTrib, so a caller needing the linked classification must fetch it with
     * getCClassTrib(int) using getId_cClasstrib.
     */
    public CClassTribAnexo getCClassTribAnexo(int id) throws Exception {
        CClassTribAnexo cClassTribAnexo = new CClassTribAnexo();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cclasstribanexo where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cClassTribAnexo.setId(rs.getInt("id"));
            cClassTribAnexo.setNcm(rs.getString("ncm"));
            cClassTribAnexo.setRegra_rtc(rs.getString("regra_rtc"));
            cClassTribAnexo.setDescricao(rs.getString("descricao"));
            cClassTribAnexo.setId_cClasstrib(rs.getInt("id_cclasstrib"));
            cClassTribAnexo.setAnexo(rs.getInt("anexo"));
            cClassTribAnexo.setArtigo(rs.getInt("artigo"));
        }
        rs.close();
        stmt.close();
        return cClassTribAnexo;
    }

    /**
     * Returns all anexo rows for one ncm, each with its classification attached through
     * getCClassTrib(int); the match is exact equality with a bound parameter, so formatting
     * differences in the ncm text prevent a match.
     */
    public ArrayList<CClassTribAnexo> getListaCClassTribAnexoPorNcm(String ncm) throws Exception {
        ArrayList<CClassTribAnexo> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM cclasstribanexo WHERE ncm = ?;");
        stmt.setString(1, ncm);
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            CClassTribAnexo cClassTribAnexo = new CClassTribAnexo();
            cClassTribAnexo.setId(rs.getInt("id"));
            cClassTribAnexo.setNcm(rs.getString("ncm"));
            cClassTribAnexo.setRegra_rtc(rs.getString("regra_rtc"));
            cClassTribAnexo.setDescricao(rs.getString("descricao"));
            cClassTribAnexo.setId_cClasstrib(rs.getInt("id_cclasstrib"));
            cClassTribAnexo.setAnexo(rs.getInt("anexo"));
            cClassTribAnexo.setArtigo(rs.getInt("artigo"));
            // One extra query runs per matching row, so an ncm with many entries costs that many
            // additional round trips.
            cClassTribAnexo.setcClassTrib(getCClassTrib(cClassTribAnexo.getId_cClasstrib()));
            lista.add(cClassTribAnexo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Finds the anexo that references a given classification id and attaches that classification;
     * the id is inlined as a quoted literal like the other int lookups.
     */
    public CClassTribAnexo getCClassTribAnexoPorCclassTrib(int id_cclasstrib) throws Exception {
        CClassTribAnexo cClassTribAnexo = new CClassTribAnexo();
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM cclasstribanexo WHERE id_cclasstrib = '" + id_cclasstrib + "';");
        ResultSet rs = stmt.executeQuery();
        // Only the first matching row is used, and without an order by which row comes first is up
        // to the database; with no match the caller gets an empty anexo with no classification
        // attached.
        if (rs.next()) {
            cClassTribAnexo.setId(rs.getInt("id"));
            cClassTribAnexo.setNcm(rs.getString("ncm"));
            cClassTribAnexo.setRegra_rtc(rs.getString("regra_rtc"));
            cClassTribAnexo.setDescricao(rs.getString("descricao"));
            cClassTribAnexo.setId_cClasstrib(rs.getInt("id_cclasstrib"));
            cClassTribAnexo.setAnexo(rs.getInt("anexo"));
            cClassTribAnexo.setArtigo(rs.getInt("artigo"));
            cClassTribAnexo.setcClassTrib(getCClassTrib(cClassTribAnexo.getId_cClasstrib()));
        }
        rs.close();
        stmt.close();
        return cClassTribAnexo;
    }
 }
