/*
 * Reads and writes label layouts: a header row in etiqueta and its element rows in etiquetadet.
 * Saving goes through inserirEtiqieta, which runs the header insert or update and then replaces
 * the element rows inside one transaction. The header has to be written first because the element
 * step needs its id. The read methods copy each row column by column into Etiqueta_2 or
 * EtiquetaDet, and every header loader fills the label's element list with a second query per
 * label. getEntrada is separate from the layouts: it reads product quantities from entry records.
 */
package Etiqueta;

import Conecxao.GenericDAO;

import Entrada.EntradaDet;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every method prepares its own statements through getConnection() from GenericDAO and closes them
 * after reading on the normal path.
 */
public class EtiquetaDao extends GenericDAO {

    /**
     * Saves a label and its whole element list as one unit, with auto-commit switched off on the
     * connection held in com. No explicit commit follows: under JDBC, turning auto-commit back on
     * in finally commits whatever is pending.
     */
    public void inserirEtiqieta(Etiqueta_2 etiqueta, ArrayList<EtiquetaDet> lista) throws Exception {
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            inseriEtiqieta(etiqueta);
            inseriEtiqietaDet(etiqueta, lista);
        } catch (Exception ex) {
            // The rollback has to run before finally re-enables auto-commit, otherwise that switch
            // would commit the partly written label.
            com.rollback();
            throw new Exception("Rollback ativado, operação será desfeita.\n" + ex.getMessage()+ex.getLocalizedMessage());
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Picks insert or update by the id, where 0 means a label not yet stored. Both statements bind
     * every layout value as a string in the same order, so only the update adds the id as
     * parameter 10 for its where clause.
     */
    private void inseriEtiqieta(Etiqueta_2 etiqueta) throws Exception {
        String sql = "";
        if (etiqueta.getId() == 0) {
            sql = "insert into etiqueta (nome,altura,comprimento,margem_laterais,margem_verticais,qtde_coluna,margem_entre_colunas,versao,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        } else {
            sql = "update etiqueta set nome = ?,altura = ?,comprimento = ?,margem_laterais = ?,margem_verticais = ?,qtde_coluna = ?,margem_entre_colunas = ?,versao = ?,ativo = ? where id = ?;";
        }
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, etiqueta.getNome());
        stmt.setString(2, etiqueta.getAltura());
        stmt.setString(3, etiqueta.getComprimento());
        stmt.setString(4, etiqueta.getMargem_laterais());
        stmt.setString(5, etiqueta.getMargem_verticais());
        stmt.setString(6, etiqueta.getQtde_coluna());
        stmt.setString(7, etiqueta.getMargem_entre_colunas());
        stmt.setString(8, etiqueta.getVersao());
        stmt.setString(9, etiqueta.getAtivo());
        if (etiqueta.getId() != 0) {
            stmt.setInt(10, etiqueta.getId());
        }
        stmt.execute();
        stmt.close();

    }

    /**
     * Replaces the element rows rather than merging them. For a new label the id comes from
     * Funcoes.getUltimoId() and is written back into the caller's object, so afterwards
     * etiqueta.getId() is no longer 0. For a stored label every etiquetadet row with that id is
     * deleted first, so an empty list leaves the label with no elements.
     */
    private void inseriEtiqietaDet(Etiqueta_2 etiqueta, ArrayList<EtiquetaDet> lista) throws Exception {
        if (etiqueta.getId() == 0) {
            etiqueta.setId(Funcoes.getUltimoId());
        }else{
            PreparedStatement stmt = getConnection().prepareStatement("delete from etiquetadet where id_etiqueta = '"+etiqueta.getId()+"';");
            stmt.execute();
            stmt.close();
        }
        // Each element is inserted under the parent label's id. The element's own id and
        // id_etiqueta are never read, so reloading returns new row ids.
        for (EtiquetaDet etiquetaDet : lista) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into etiquetadet (id_etiqueta,tipo,campo,altura,largura,eixox,eixoy,largura_codigobarras,altura_codigobarras,fonte,tipo_fonte,alinhamento,rotacao,qtde_caracteris,numero_coluna,camada) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, etiqueta.getId());
            stmt.setString(2, etiquetaDet.getTipo());
            stmt.setString(3, etiquetaDet.getCampo());
            stmt.setString(4, etiquetaDet.getAltura());
            stmt.setString(5, etiquetaDet.getLargura());
            stmt.setString(6, etiquetaDet.getEixox());
            stmt.setString(7, etiquetaDet.getEixoy());
            stmt.setString(8, etiquetaDet.getLargura_codigobarras());
            stmt.setString(9, etiquetaDet.getAltura_codigobarras());
            stmt.setString(10, etiquetaDet.getFonte());
            stmt.setString(11, etiquetaDet.getTipo_fonte());
            stmt.setString(12, etiquetaDet.getAlinhamento());
            stmt.setString(13, etiquetaDet.getRotacao());
            stmt.setString(14, etiquetaDet.getQtde_caracteris());
            stmt.setString(15, etiquetaDet.getNumero_coluna());
            stmt.setString(16, etiquetaDet.getCamada());
            stmt.execute();
            stmt.close();
        }

    }

    /**
     * Loads every V1 label sorted by name, each with its full element list. Elements come from a
     * separate getListaEtiquetaDet query per label, so N labels cost N+1 queries. When no rows
     * match, the result is an empty list.
     */
    public ArrayList<Etiqueta_2> getListaEtiqueta() throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiqueta where versao = 'V1' order by nome;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<Etiqueta_2> lista = new ArrayList<Etiqueta_2>();
        while (rs.next()) {
            Etiqueta_2 etiqueta = new Etiqueta_2();
            etiqueta.setId(rs.getInt("id"));
            etiqueta.setNome(rs.getString("nome"));
            etiqueta.setAltura(rs.getString("altura"));
            etiqueta.setComprimento(rs.getString("comprimento"));
            etiqueta.setMargem_laterais(rs.getString("margem_laterais"));
            etiqueta.setMargem_verticais(rs.getString("margem_verticais"));
            etiqueta.setQtde_coluna(rs.getString("qtde_coluna"));
            etiqueta.setMargem_entre_colunas(rs.getString("margem_entre_colunas"));
            etiqueta.setVersao(rs.getString("versao"));
            etiqueta.setAtivo(rs.getString("ativo"));
            etiqueta.setLista(getListaEtiquetaDet(etiqueta.getId()));
            lista.add(etiqueta);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Same mapping as getListaEtiqueta, limited to versao 'V2', whether active or not.
     */
    public ArrayList<Etiqueta_2> getListaEtiqueta2() throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiqueta where versao = 'V2' order by nome;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<Etiqueta_2> lista = new ArrayList<Etiqueta_2>();
        while (rs.next()) {
            Etiqueta_2 etiqueta = new Etiqueta_2();
            etiqueta.setId(rs.getInt("id"));
            etiqueta.setNome(rs.getString("nome"));
            etiqueta.setAltura(rs.getString("altura"));
            etiqueta.setComprimento(rs.getString("comprimento"));
            etiqueta.setMargem_laterais(rs.getString("margem_laterais"));
            etiqueta.setMargem_verticais(rs.getString("margem_verticais"));
            etiqueta.setQtde_coluna(rs.getString("qtde_coluna"));
            etiqueta.setMargem_entre_colunas(rs.getString("margem_entre_colunas"));
            etiqueta.setVersao(rs.getString("versao"));
            etiqueta.setAtivo(rs.getString("ativo"));
            etiqueta.setLista(getListaEtiquetaDet(etiqueta.getId()));
            lista.add(etiqueta);
        }
        rs.close();
        stmt.close();
        return lista;
    }
        
    /**
     * Like getListaEtiqueta2, but it also requires ativo = '1', compared as text.
     */
    public ArrayList<Etiqueta_2> getListaEtiqueta2Ativo() throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiqueta where versao = 'V2' and ativo = '1' order by nome;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<Etiqueta_2> lista = new ArrayList<Etiqueta_2>();
        while (rs.next()) {
            Etiqueta_2 etiqueta = new Etiqueta_2();
            etiqueta.setId(rs.getInt("id"));
            etiqueta.setNome(rs.getString("nome"));
            etiqueta.setAltura(rs.getString("altura"));
            etiqueta.setComprimento(rs.getString("comprimento"));
            etiqueta.setMargem_laterais(rs.getString("margem_laterais"));
            etiqueta.setMargem_verticais(rs.getString("margem_verticais"));
            etiqueta.setQtde_coluna(rs.getString("qtde_coluna"));
            etiqueta.setMargem_entre_colunas(rs.getString("margem_entre_colunas"));
            etiqueta.setVersao(rs.getString("versao"));
            etiqueta.setAtivo(rs.getString("ativo"));
            etiqueta.setLista(getListaEtiquetaDet(etiqueta.getId()));
            lista.add(etiqueta);
        }
        rs.close();
        stmt.close();
        return lista;
    }
        
    /**
     * Returns every element row of one label in whatever order the database gives, since the query
     * has no order by. A label without elements yields an empty list, not null.
     */
    public ArrayList<EtiquetaDet> getListaEtiquetaDet(int id_etiqueta) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiquetadet where id_etiqueta = '" + id_etiqueta + "';");
        ResultSet rs = stmt.executeQuery();
        ArrayList<EtiquetaDet> lista = new ArrayList<EtiquetaDet>();
        while (rs.next()) {
            EtiquetaDet etiquetaDet = new EtiquetaDet();
            etiquetaDet.setId(rs.getInt("id"));
            etiquetaDet.setId_etiqueta(rs.getInt("id_etiqueta"));
            etiquetaDet.setTipo(rs.getString("tipo"));
            etiquetaDet.setCampo(rs.getString("campo"));
            etiquetaDet.setAltura(rs.getString("altura"));
            etiquetaDet.setLargura(rs.getString("largura"));
            etiquetaDet.setEixox(rs.getString("eixox"));
            etiquetaDet.setEixoy(rs.getString("eixoy"));
            etiquetaDet.setLargura_codigobarras(rs.getString("largura_codigobarras"));
            etiquetaDet.setAltura_codigobarras(rs.getString("altura_codigobarras"));
            etiquetaDet.setFonte(rs.getString("fonte"));
            etiquetaDet.setTipo_fonte(rs.getString("tipo_fonte"));
            etiquetaDet.setAlinhamento(rs.getString("alinhamento"));
            etiquetaDet.setRotacao(rs.getString("rotacao"));
            etiquetaDet.setQtde_caracteris(rs.getString("qtde_caracteris"));
            etiquetaDet.setNumero_coluna(rs.getString("numero_coluna"));
            etiquetaDet.setCamada(rs.getString("camada"));
            lista.add(etiquetaDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Narrows the element list to one column of the label. For example, (7, 2) returns the
     * elements of label 7 whose numero_coluna is 2; EtiquetaDet holds that value as a String.
     */
    public ArrayList<EtiquetaDet> getListaEtiquetaDet(int id_etiqueta, int coluna_etiqueta) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiquetadet where id_etiqueta = '" + id_etiqueta + "' and numero_coluna = "+coluna_etiqueta+";");
        ResultSet rs = stmt.executeQuery();
        ArrayList<EtiquetaDet> lista = new ArrayList<EtiquetaDet>();
        while (rs.next()) {
            EtiquetaDet etiquetaDet = new EtiquetaDet();
            etiquetaDet.setId(rs.getInt("id"));
            etiquetaDet.setId_etiqueta(rs.getInt("id_etiqueta"));
            etiquetaDet.setTipo(rs.getString("tipo"));
            etiquetaDet.setCampo(rs.getString("campo"));
            etiquetaDet.setAltura(rs.getString("altura"));
            etiquetaDet.setLargura(rs.getString("largura"));
            etiquetaDet.setEixox(rs.getString("eixox"));
            etiquetaDet.setEixoy(rs.getString("eixoy"));
            etiquetaDet.setLargura_codigobarras(rs.getString("largura_codigobarras"));
            etiquetaDet.setAltura_codigobarras(rs.getString("altura_codigobarras"));
            etiquetaDet.setFonte(rs.getString("fonte"));
            etiquetaDet.setTipo_fonte(rs.getString("tipo_fonte"));
            etiquetaDet.setAlinhamento(rs.getString("alinhamento"));
            etiquetaDet.setRotacao(rs.getString("rotacao"));
            etiquetaDet.setQtde_caracteris(rs.getString("qtde_caracteris"));
            etiquetaDet.setNumero_coluna(rs.getString("numero_coluna"));
            etiquetaDet.setCamada(rs.getString("camada"));
            lista.add(etiquetaDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns a new Etiqueta_2 filled from the matching row, together with its elements. If no row
     * matches, the object comes back as the constructor left it rather than null, so callers must
     * inspect its fields to spot a missing label.
     */
    public Etiqueta_2 getEtiqueta(int id_etiqueta) throws Exception {
        Etiqueta_2 etiqueta = new Etiqueta_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiqueta where id = " + id_etiqueta + ";");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            etiqueta.setId(rs.getInt("id"));
            etiqueta.setNome(rs.getString("nome"));
            etiqueta.setAltura(rs.getString("altura"));
            etiqueta.setComprimento(rs.getString("comprimento"));
            etiqueta.setMargem_laterais(rs.getString("margem_laterais"));
            etiqueta.setMargem_verticais(rs.getString("margem_verticais"));
            etiqueta.setQtde_coluna(rs.getString("qtde_coluna"));
            etiqueta.setMargem_entre_colunas(rs.getString("margem_entre_colunas"));
            etiqueta.setVersao(rs.getString("versao"));
            etiqueta.setAtivo(rs.getString("ativo"));
            etiqueta.setLista(getListaEtiquetaDet(etiqueta.getId()));
        }
        rs.close();
        stmt.close();
        return etiqueta;
    }

    /**
     * The argument is matched against id_etiqueta, the parent label, not against the element's own
     * id. When the label has several elements, each row overwrites the same object, so the result
     * holds the last row read. With no rows, the untouched new EtiquetaDet is returned.
     */
    public EtiquetaDet getEtiquetaDet(int id_etiqueta) throws Exception {
        EtiquetaDet etiquetaDet = new EtiquetaDet();
        PreparedStatement stmt = getConnection().prepareStatement("select * from etiquetadet where id_etiqueta = " + id_etiqueta + " ;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            etiquetaDet.setId(rs.getInt("id"));
            etiquetaDet.setId_etiqueta(rs.getInt("id_etiqueta"));
            etiquetaDet.setTipo(rs.getString("tipo"));
            etiquetaDet.setCampo(rs.getString("campo"));
            etiquetaDet.setAltura(rs.getString("altura"));
            etiquetaDet.setLargura(rs.getString("largura"));
            etiquetaDet.setEixox(rs.getString("eixox"));
            etiquetaDet.setEixoy(rs.getString("eixoy"));
            etiquetaDet.setLargura_codigobarras(rs.getString("largura_codigobarras"));
            etiquetaDet.setAltura_codigobarras(rs.getString("altura_codigobarras"));
            etiquetaDet.setFonte(rs.getString("fonte"));
            etiquetaDet.setTipo_fonte(rs.getString("tipo_fonte"));
            etiquetaDet.setAlinhamento(rs.getString("alinhamento"));
            etiquetaDet.setRotacao(rs.getString("rotacao"));
            etiquetaDet.setQtde_caracteris(rs.getString("qtde_caracteris"));
            etiquetaDet.setNumero_coluna(rs.getString("numero_coluna"));
            etiquetaDet.setCamada(rs.getString("camada"));
        }
        rs.close();
        stmt.close();
       
        return etiquetaDet;
    }

    /**
     * Collects the product id and quantity of every line that belongs to an entry with status 'CC'
     * whose chave_nfe or id_entrada equals the given text. This lets one string serve as either an
     * access key or an entry number. Only those two fields are set on each EntradaDet, and text
     * that matches nothing gives an empty list.
     */
    public ArrayList<EntradaDet> getEntrada(String idChaveAcesso) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select id_produto,quantidade from entradadet ed inner join entrada e on e.id = ed.id_entrada where e.status = 'CC' and (chave_nfe = ? or id_entrada = ?);");
        stmt.setString(1, idChaveAcesso);
        stmt.setString(2, idChaveAcesso);
        ResultSet rs = stmt.executeQuery();
        ArrayList<EntradaDet> lista = new ArrayList<EntradaDet>();
        while (rs.next()) {
            EntradaDet entradaDet = new EntradaDet();
            entradaDet.setId_produto(rs.getInt("id_produto"));
            entradaDet.setQuantidade(rs.getInt("quantidade"));
            lista.add(entradaDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }
}
