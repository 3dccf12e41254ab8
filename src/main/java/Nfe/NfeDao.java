/*
 * Each loader fills its entity through preencher and then attaches related records from other
 * DAOs. inserir writes the header through inserirLinha first, so its generated id can be stamped
 * on every child row before that row is written. The status methods update fixed columns of an
 * existing row by id. On the normal path each method closes the statements it opens, except the
 * two export queries, which hand an open ResultSet to the caller.
 */
package Nfe;

import Cfop.CfopDao;
import Cliente.ClienteDao;
import Cest.CestDao;
import Conecxao.GenericDAO;
import Cst.CstDao;
import Empresa.EmpresaDao;
import Ncm.NcmDao;
import Produto.ProdutoDao;
import Transportadora.TransportadoraDao;
import Unidade.UnidadeDao;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;

/**
 * Reads and writes the NF-e tables (nfe, nfedet, nfecobr, nferef, nfepag, nfeaut, nfecce,
 * nfeinutilizacao). Rows are copied into the entities column by column through the setter that
 * carries the column's name.
 */
public class NfeDao extends GenericDAO {

    /**
     * When no row matches, nfe keeps its defaults (id 0) and the company and client lookups run
     * with id 0. The caller gets an empty note, not null.
     */
    public Nfe_2 getNfe(int id) throws Exception {
        Nfe_2 nfe = new Nfe_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfe where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            preencher(nfe, rs);
        }
        rs.close();
        stmt.close();
        // Company and client are always loaded. Transporter and CFOP are loaded only when their id
        // is positive, so 0 leaves them unset.
        nfe.setEmpresa(new EmpresaDao().getEmpresa(nfe.getId_empresa()));
        nfe.setCliente(new ClienteDao().getCliente(nfe.getDestinatario_idcliente()));
        if (nfe.getTrans_idtransportadora() > 0) {
            nfe.setTransportadora(new TransportadoraDao().getTransportadora(nfe.getTrans_idtransportadora()));
        }
        if (nfe.getDados_idcfop() > 0) {
            nfe.setCfop(new CfopDao().getCfop(nfe.getDados_idcfop()));
        }
        return nfe;
    }

    /**
     * The company's latest notes (newest first), for the emission screen.
     */
    public ArrayList<Nfe_2> getListaNfe(int id_empresa) throws Exception {
        ArrayList<Nfe_2> lista = new ArrayList<>();
        // Only six columns are selected, so preencher fills just those fields and the rest of each
        // Nfe_2 stays at its defaults. At most 500 rows come back.
        PreparedStatement stmt = this.getConnection().prepareStatement("select id, dados_n_nota, dados_serie, dados_dataemissao, chave_nfe, situacao from nfe where id_empresa = ? order by id desc limit 500;");
        stmt.setInt(1, id_empresa);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Nfe_2 nfe = new Nfe_2();
            preencher(nfe, rs);
            lista.add(nfe);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Items are read in id order and the result set is closed first. Each item then gets its
     * product, NCM, CEST, unit, CFOP, CST and both cClassTrib lookups, which means several queries
     * per item.
     */
    public ArrayList<NfeDet> getNfeDet(int id_nfe) throws Exception {
        ArrayList<NfeDet> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfedet where id_nfe = ? order by id;");
        stmt.setInt(1, id_nfe);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfeDet det = new NfeDet();
            preencher(det, rs);
            lista.add(det);
        }
        rs.close();
        stmt.close();
        ProdutoDao produtoDao = new ProdutoDao();
        CfopDao cfopDao = new CfopDao();
        CstDao cstDao = new CstDao();
        for (NfeDet det : lista) {
            det.setProduto(produtoDao.getProdutoC(det.getId_produto()));
            // NcmDao, CestDao and UnidadeDao are created anew for each item, while the product,
            // CFOP and CST DAOs are shared across the loop.
            det.setNcm(new NcmDao().getNcm(det.getId_ncm()));
            det.setCest(new CestDao().getCest(det.getId_cest()));
            det.setUnidade(new UnidadeDao().getUnidade(det.getId_unidade()));
            det.setCfop(cfopDao.getCfop(det.getId_cfop()));
            det.setCstCsosn(cstDao.getCst(det.getId_cst()));
            det.setcClassTrib(cstDao.getCClassTrib(det.getId_cclasstrib()));
            // A null ibscbs_cst is passed as an empty string.
            det.setcClassTribCst(cstDao.getcClassTribCst(det.getIbscbs_cst() == null ? "" : det.getIbscbs_cst()));
        }
        return lista;
    }

    /**
     * Like the other child loaders, this returns an empty list, not null, when the note has no
     * rows, and keeps rows in id order.
     */
    public ArrayList<NfeCobr> getNfeCobr(int id_nfe) throws Exception {
        ArrayList<NfeCobr> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfecobr where id_nfe = ? order by id;");
        stmt.setInt(1, id_nfe);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfeCobr cobr = new NfeCobr();
            preencher(cobr, rs);
            lista.add(cobr);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ArrayList<NfeRef> getNfeRef(int id_nfe) throws Exception {
        ArrayList<NfeRef> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nferef where id_nfe = ? order by id;");
        stmt.setInt(1, id_nfe);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfeRef ref = new NfeRef();
            preencher(ref, rs);
            lista.add(ref);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ArrayList<NfePag> getNfePag(int id_nfe) throws Exception {
        ArrayList<NfePag> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfepag where id_nfe = ? order by id;");
        stmt.setInt(1, id_nfe);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfePag pag = new NfePag();
            preencher(pag, rs);
            lista.add(pag);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads the downloaders that inserir saved with the note. getNfeAutEvmerel builds them from
     * evmerel instead.
     */
    public ArrayList<NfeAut> getNfeAut(int id_nfe) throws Exception {
        ArrayList<NfeAut> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfeaut where id_nfe = ? order by id;");
        stmt.setInt(1, id_nfe);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfeAut aut = new NfeAut();
            preencher(aut, rs);
            lista.add(aut);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The active accountants allowed to download the XML become autXML entries: CNPJ when they have
     * one, else CPF.
     */
    public ArrayList<NfeAut> getNfeAutEvmerel() throws Exception {
        ArrayList<NfeAut> lista = new ArrayList<>();
        // Both flags are compared as the string "1".
        PreparedStatement stmt = this.getConnection().prepareStatement("select cpf, cnpj from evmerel where ativo = ? and pode_download_xml = ?;");
        stmt.setString(1, "1");
        stmt.setString(2, "1");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfeAut aut = new NfeAut();
            // Non-digits are stripped, so "12.345/6" becomes "123456". A null CNPJ, or one made
            // only of mask characters, becomes empty, and the row falls back to its CPF.
            String cnpj = rs.getString("cnpj") == null ? "" : rs.getString("cnpj").replaceAll("\\D", "");
            if (cnpj.length() > 0) {
                aut.setTipo("CNPJ");
                aut.setCpf_cnpj(cnpj);
            } else {
                aut.setTipo("CPF");
                // The CPF branch also runs when cpf is null, which gives an entry of type CPF with
                // an empty number.
                aut.setCpf_cnpj(rs.getString("cpf") == null ? "" : rs.getString("cpf").replaceAll("\\D", ""));
            }
            lista.add(aut);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Saves a note built by invoicing (sale or transfer) with its items, payments and authorized
     * XML downloaders, and sets its new id on it.
     */
    public int inserir(Nfe_2 nfe) throws Exception {
        // The header goes first because each child needs its generated id; if no key comes back,
        // the children are linked to 0. Nothing here opens a transaction, so whether rows written
        // before a failure remain depends on the connection's auto-commit setting.
        nfe.setId(inserirLinha("nfe", nfe));
        // The four lists must not be null, since each one is iterated directly.
        for (NfeDet det : nfe.getListaNfeDet()) {
            det.setId_nfe(nfe.getId());
            inserirLinha("nfedet", det);
        }
        for (NfePag pag : nfe.getListaNfePag()) {
            pag.setId_nfe(nfe.getId());
            inserirLinha("nfepag", pag);
        }
        for (NfeCobr cobr : nfe.getListaNfeCobr()) {
            cobr.setId_nfe(nfe.getId());
            inserirLinha("nfecobr", cobr);
        }
        for (NfeAut aut : nfe.getListaNfeAut()) {
            aut.setId_nfe(nfe.getId());
            inserirLinha("nfeaut", aut);
        }
        return nfe.getId();
    }

    /**
     * The next number of the series: one past the highest stored, or 1 for a new series.
     */
    public String getProxNrNFe(String serie) throws Exception {
        int numero = 1;
        // Adding 0 makes the stored text compare as a number, so with 8, 9 and 10 stored the
        // maximum is 10, not 9.
        PreparedStatement stmt = this.getConnection().prepareStatement("select max(dados_n_nota + 0) numero from nfe where dados_serie = ?;");
        stmt.setString(1, serie);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            // An aggregate always returns one row. With no notes in the series the maximum is
            // NULL, getInt reads it as 0, and the result is 1. In the example above the result is
            // 11.
            numero = rs.getInt("numero") + 1;
        }
        rs.close();
        stmt.close();
        return String.valueOf(numero);
    }

    /**
     * empresas is a comma-separated list of company ids; status is a LIKE pattern of the situation
     * ("%%" for all), as the fiscal reports take it.
     */
    public ResultSet getListaExportar(String empresas, String dataInicial, String dataFinal, String status) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfe where find_in_set(id_empresa, ?) > 0 and date(dados_dataemissao) between ? and ? and situacao like ? order by id;");
        // Spaces and single quotes are removed before find_in_set matches against the list, so "1,
        // 2" becomes "1,2".
        stmt.setString(1, empresas.replace(" ", "").replace("'", ""));
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        stmt.setString(4, status);
        // The result set is returned open with its statement, and the caller must close it.
        return stmt.executeQuery();
    }

    public void autorizaNfe(Nfe_2 nfe) throws Exception {
        // Copies the key, protocol, authorization date, situation and XML from the entity as they
        // are. An id with no row updates nothing and raises no error.
        PreparedStatement stmt = this.getConnection().prepareStatement("update nfe set chave_nfe = ?, protocolo = ?, data_autorizacao = ?, situacao = ?, xml = ? where id = ?;");
        stmt.setString(1, nfe.getChave_nfe());
        stmt.setString(2, nfe.getProtocolo());
        stmt.setString(3, nfe.getData_autorizacao());
        stmt.setString(4, nfe.getSituacao());
        stmt.setString(5, nfe.getXml());
        stmt.setInt(6, nfe.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    public void rejeicaoNfe(Nfe_2 nfe) throws Exception {
        // Only the key and situation change, so any protocol or XML stored earlier stays on the
        // row.
        PreparedStatement stmt = this.getConnection().prepareStatement("update nfe set chave_nfe = ?, situacao = ? where id = ?;");
        stmt.setString(1, nfe.getChave_nfe());
        stmt.setString(2, nfe.getSituacao());
        stmt.setInt(3, nfe.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    public void cancelarNfe(Nfe_2 nfe) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update nfe set situacao = ?, cancel_status = ?, cancel_protocolo = ?, cancel_datahora = ?, cancel_justifica = ?, cancel_xml = ? where id = ?;");
        // The situation is set to "Cancelada" whatever the entity holds. The other cancellation
        // fields come from the entity.
        stmt.setString(1, "Cancelada");
        stmt.setString(2, nfe.getCancel_status());
        stmt.setString(3, nfe.getCancel_protocolo());
        stmt.setString(4, nfe.getCancel_datahora());
        stmt.setString(5, nfe.getCancel_justifica());
        stmt.setString(6, nfe.getCancel_xml());
        stmt.setInt(7, nfe.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    public void inseriCCe(NfeCce nfeCce) throws Exception {
        // Each correction letter becomes a new row. The sequence is not compared with the note's
        // earlier letters here.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into nfecce (id_nfe, id_usuario, sequencia, chave_nfe, motivo_correcao, cstatus, motivo, protocolo, data_hora, xml_envio, xml_retorno) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, nfeCce.getId_nfe());
        stmt.setInt(2, nfeCce.getId_usuario());
        stmt.setString(3, nfeCce.getSequencia());
        stmt.setString(4, nfeCce.getChave_nfe());
        stmt.setString(5, nfeCce.getMotivo_correcao());
        stmt.setString(6, nfeCce.getCstatus());
        stmt.setString(7, nfeCce.getMotivo());
        stmt.setString(8, nfeCce.getProtocolo());
        stmt.setString(9, nfeCce.getData_hora());
        stmt.setString(10, nfeCce.getXml_envio());
        stmt.setString(11, nfeCce.getXml_retorno());
        stmt.execute();
        stmt.close();
    }

    /**
     * The note's latest correction letter (it replaces the earlier ones), or 0 when it has none.
     */
    public int getIdUltimaCCe(int id_nfe) throws Exception {
        // With no letters, max(id) is NULL and getInt reads it as 0, which gives the 0 the caller
        // tests for.
        PreparedStatement stmt = this.getConnection().prepareStatement("select max(id) id from nfecce where id_nfe = ?;");
        stmt.setInt(1, id_nfe);
        ResultSet rs = stmt.executeQuery();
        int id = rs.next() ? rs.getInt("id") : 0;
        rs.close();
        stmt.close();
        return id;
    }

    public void inseriInutilizacao(NfeInutilizacao inut) throws Exception {
        // The row is keyed by CNPJ, year, model, series and range, with no link to any nfe row.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into nfeinutilizacao (cnpj, ano, modelo, serie, nnfini, nnffin, xjust, dhrecbto, nprot, cstatus, motivo, xml) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setString(1, inut.getCnpj());
        stmt.setString(2, inut.getAno());
        stmt.setString(3, inut.getModelo());
        stmt.setString(4, inut.getSerie());
        stmt.setString(5, inut.getNnfini());
        stmt.setString(6, inut.getNnffin());
        stmt.setString(7, inut.getXjust());
        stmt.setString(8, inut.getDhrecbto());
        stmt.setString(9, inut.getNprot());
        stmt.setString(10, inut.getCstatus());
        stmt.setString(11, inut.getMotivo());
        stmt.setString(12, inut.getXml());
        stmt.execute();
        stmt.close();
    }

    /**
     * Inserts one row: every column of the table but id takes the value of the entity's getter of
     * the same name (columns without a getter are left out). Returns the generated id.
     */
    private int inserirLinha(String tabela, Object obj) throws Exception {
        // "where 1 = 0" returns no rows but still carries the table's column metadata. The table
        // name is concatenated into the SQL, and inserir passes only fixed names.
        PreparedStatement meta = this.getConnection().prepareStatement("select * from " + tabela + " where 1 = 0;");
        ResultSetMetaData md = meta.executeQuery().getMetaData();
        ArrayList<String> colunas = new ArrayList<>();
        ArrayList<Object> valores = new ArrayList<>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            String coluna = md.getColumnLabel(i);
            if (coluna.equalsIgnoreCase("id")) {
                continue;
            }
            // Getter names are compared ignoring case, so column "cpf_cnpj" matches getCpf_cnpj.
            // Only getters with no parameters that return int, double or String count, and the
            // first match wins.
            for (Method m : obj.getClass().getMethods()) {
                if (m.getParameterCount() == 0 && m.getName().equalsIgnoreCase("get" + coluna)
                        && (m.getReturnType() == int.class || m.getReturnType() == double.class || m.getReturnType() == String.class)) {
                    colunas.add(coluna);
                    valores.add(m.invoke(obj));
                    break;
                }
            }
        }
        meta.close();
        // With matched columns a and b the text becomes "insert into t (a, b) values (?, ?);".
        // With no match the parentheses stay empty.
        StringBuilder sql = new StringBuilder("insert into " + tabela + " (" + String.join(", ", colunas) + ") values (");
        for (int i = 0; i < colunas.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        sql.append(");");
        PreparedStatement stmt = this.getConnection().prepareStatement(sql.toString(), PreparedStatement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < valores.size(); i++) {
            // Values go through setObject as the boxed Integer or Double, or the String, that the
            // getter returned.
            stmt.setObject(i + 1, valores.get(i));
        }
        stmt.execute();
        ResultSet rs = stmt.getGeneratedKeys();
        // Returns 0 when the driver gives back no generated key.
        int id = rs.next() ? rs.getInt(1) : 0;
        rs.close();
        stmt.close();
        return id;
    }

    /**
     * Copies each column of the current row into the entity through set + column name (first
     * letter upper case), when the entity has such a setter for int, double or String.
     */
    private void preencher(Object obj, ResultSet rs) throws Exception {
        ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            String coluna = md.getColumnLabel(i);
            // Column "id_nfe" gives "setId_nfe". Because the comparison ignores case, the
            // capitalisation does not change which setter matches.
            String nome = "set" + Character.toUpperCase(coluna.charAt(0)) + coluna.substring(1);
            for (Method m : obj.getClass().getMethods()) {
                if (m.getParameterCount() == 1 && m.getName().equalsIgnoreCase(nome)) {
                    Class<?> tipo = m.getParameterTypes()[0];
                    // getInt and getDouble read SQL NULL as 0, so a null numeric column sets 0.
                    if (tipo == int.class) {
                        m.invoke(obj, rs.getInt(i));
                    } else if (tipo == double.class) {
                        m.invoke(obj, rs.getDouble(i));
                    } else if (tipo == String.class) {
                        m.invoke(obj, rs.getString(i));
                    } else {
                        // A same-named setter of another parameter type is skipped and the search
                        // goes on; break ends it after the first supported one.
                        continue;
                    }
                    break;
                }
            }
        }
    }
}
