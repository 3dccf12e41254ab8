/*
 * Reads and writes rows of the categoria and subcategoria tables, copying each column to and from
 * the Categoria_2 and CategoriaSub beans by hand. Every method asks the inherited getConnection()
 * for a connection, prepares one statement, runs it, and closes the result set and statement
 * before returning, so no statement outlives a call. Inserts do not supply id, while updates
 * target the row whose id equals the bean's id, so a bean needs its id set (for example by one of
 * the getters here) before an alterar call can reach its row. Lookups by key return a bean with
 * default fields instead of null when nothing matches, and list methods return an empty list.
 */
package Categoria;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class CategoriaSubDAO extends GenericDAO{

    /**
     * The column order in the insert must match parameter indexes 1 to 5 below; id is not
     * supplied, so the row gets whatever id the table assigns.
     */
    public void inseriCategoria(Categoria_2 categoria) throws Exception{

        PreparedStatement stmt = this.getConnection().prepareStatement("insert into categoria (nome,comissao,pode_gourmet,datahora_alteracao,ativo) values ( ?, ?, ?, ?, ?);");
        stmt.setString(1, categoria.getNome());
        stmt.setDouble(2, categoria.getComissao());
        stmt.setString(3, categoria.getPode_gourmet());
        stmt.setString(4, categoria.getDatahora_alteracao());
        stmt.setString(5, categoria.getAtivo());

        stmt.execute();
        stmt.close();
     }

     /**
      * Overwrites every column except id for the row whose id equals categoria.getId(); if no row
      * has that id, nothing changes and no exception is thrown.
      */
     public void alterarCategoria(Categoria_2 categoria) throws Exception{

        PreparedStatement stmt = this.getConnection().prepareStatement("update categoria set nome = ?,comissao = ?,pode_gourmet = ?,datahora_alteracao = ?,ativo = ? where id = ?;");
        stmt.setString(1, categoria.getNome());
        stmt.setDouble(2, categoria.getComissao());
        stmt.setString(3, categoria.getPode_gourmet());
        stmt.setString(4, categoria.getDatahora_alteracao());
        stmt.setString(5, categoria.getAtivo());
        stmt.setInt(6, categoria.getId());

        stmt.execute();
        stmt.close();
     }

    /**
     * id_categoria is written as given and links the subcategory to a categoria row by that row's
     * id; comissao and pode_gourmet exist only on categoria and have no column here.
     */
    public void inseriSubCategoria(CategoriaSub subcategoria) throws Exception{

        PreparedStatement stmt = this.getConnection().prepareStatement("insert into subcategoria (id_categoria,nome,datahora_alteracao,ativo) values ( ?, ?, ?, ?);");
        stmt.setInt(1, subcategoria.getId_categoria());
        stmt.setString(2, subcategoria.getNome());
        stmt.setString(3, subcategoria.getDatahora_alteracao());
        stmt.setString(4, subcategoria.getAtivo());
        stmt.execute();
        stmt.close();
     }

     /**
      * Every column, including id_categoria, is rewritten from the bean, so a stale id_categoria
      * moves the row to another category instead of leaving its link untouched.
      */
     public void alterarSubCategoria(CategoriaSub subcategoria) throws Exception{

        PreparedStatement stmt = this.getConnection().prepareStatement("update subcategoria set id_categoria = ?,nome = ?,datahora_alteracao = ?,ativo = ? where id = ?;");
        stmt.setInt(1, subcategoria.getId_categoria());
        stmt.setString(2, subcategoria.getNome());
        stmt.setString(3, subcategoria.getDatahora_alteracao());
        stmt.setString(4, subcategoria.getAtivo());
        stmt.setInt(5, subcategoria.getId());
        stmt.execute();
        stmt.close();
     }

     /**
      * Returns all categories, active or not, sorted by nome; each row becomes a new Categoria_2,
      * so the list entries are independent objects.
      */
     public ArrayList<Categoria_2> getListaCategoria() throws Exception{

        ArrayList<Categoria_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from categoria order by nome;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Categoria_2 categoria = new Categoria_2();

            categoria.setId(rs.getInt("id"));
            categoria.setNome(rs.getString("nome"));
            categoria.setComissao(rs.getDouble("comissao"));
            categoria.setPode_gourmet(rs.getString("pode_gourmet"));
            categoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            categoria.setAtivo(rs.getString("ativo"));
            lista.add(categoria);
        }
        rs.close();
        stmt.close();
        return lista;
     }

     public ArrayList<Categoria_2> getListaCategoriaAtivos() throws Exception{

        ArrayList<Categoria_2> lista = new ArrayList<>();

       // ativo is compared as text, and only rows whose value is exactly '1' are returned; any
       // other value, including null, is left out.
       PreparedStatement stmt = this.getConnection().prepareStatement("select * from categoria where ativo = '1' order by nome;");
       ResultSet rs = stmt.executeQuery();
       while(rs.next()){
            Categoria_2 categoria = new Categoria_2();

            categoria.setId(rs.getInt("id"));
            categoria.setNome(rs.getString("nome"));
            categoria.setComissao(rs.getDouble("comissao"));
            categoria.setPode_gourmet(rs.getString("pode_gourmet"));
            categoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            categoria.setAtivo(rs.getString("ativo"));
            lista.add(categoria);
       }
       rs.close();
       stmt.close();
       return lista;
     }

     /**
      * The same text is used both as an exact id and as a name prefix: for idNome "12" the query
      * can match the row with id 12 and also any nome starting with "12". Characters such as % and
      * _ inside idNome act as LIKE wildcards, and an empty idNome matches every row with a
      * non-null nome.
      */
     public ArrayList<Categoria_2> getListaPesquisaCategoria(String idNome) throws Exception{

        ArrayList<Categoria_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from categoria where id = ? or nome like ? order by nome;");
        stmt.setString(1, idNome);
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Categoria_2 categoria = new Categoria_2();

            categoria.setId(rs.getInt("id"));
            categoria.setNome(rs.getString("nome"));
            categoria.setComissao(rs.getDouble("comissao"));
            categoria.setPode_gourmet(rs.getString("pode_gourmet"));
            categoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            categoria.setAtivo(rs.getString("ativo"));
            lista.add(categoria);
        }
        rs.close();
        stmt.close();
        return lista;
     }

     /**
      * When no row matches, this returns an empty Categoria_2 rather than null, so callers have to
      * check its fields to tell a missing row apart.
      */
     public Categoria_2 getCategoria(int id) throws Exception{

        Categoria_2 categoria = new Categoria_2();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from categoria where id = '" + id +"';");
        ResultSet rs = stmt.executeQuery();
        // Only the first returned row is copied into the bean.
        if(rs.next()){
            categoria.setId(rs.getInt("id"));
            categoria.setNome(rs.getString("nome"));
            categoria.setComissao(rs.getDouble("comissao"));
            categoria.setPode_gourmet(rs.getString("pode_gourmet"));
            categoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            categoria.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return categoria;
     }

     /**
      * Unlike the id lookup, this loops over every match, so when several rows share the same nome
      * the returned bean carries the values of the last row read; with no match it keeps the
      * fields it was constructed with.
      */
     public Categoria_2 getCategoria(String nome) throws Exception{

        Categoria_2 categoria = new Categoria_2();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from categoria where nome = ?;");
        stmt.setString(1, nome);
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            categoria.setId(rs.getInt("id"));
            categoria.setNome(rs.getString("nome"));
            categoria.setComissao(rs.getDouble("comissao"));
            categoria.setPode_gourmet(rs.getString("pode_gourmet"));
            categoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            categoria.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return categoria;
     }

     /**
      * Also loops over all returned rows, so if more than one is read the last one wins; an id
      * with no row yields a CategoriaSub with default fields.
      */
     public CategoriaSub getSubCategoria(int id) throws Exception{

        CategoriaSub subcategoria = new CategoriaSub();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from subcategoria where id = " + id + ";");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            subcategoria.setId(rs.getInt("id"));
            subcategoria.setId_categoria(rs.getInt("id_categoria"));
            subcategoria.setNome(rs.getString("nome"));
            subcategoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            subcategoria.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return subcategoria;
     }

     /**
      * Lists all subcategories regardless of ativo or parent category, sorted by nome.
      */
     public ArrayList<CategoriaSub> getListaSubCategoria() throws Exception{

        ArrayList<CategoriaSub> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from subcategoria order by nome;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            CategoriaSub subcategoria = new CategoriaSub();

            subcategoria.setId(rs.getInt("id"));
            subcategoria.setId_categoria(rs.getInt("id_categoria"));
            subcategoria.setNome(rs.getString("nome"));
            subcategoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            subcategoria.setAtivo(rs.getString("ativo"));
            lista.add(subcategoria);
        }
        rs.close();
        stmt.close();
        return lista;
     }

    public ArrayList<CategoriaSub> getListaSubCategoriaAtivos() throws Exception{

        ArrayList<CategoriaSub> lista = new ArrayList<>();
        // Uses the same text '1' filter as getListaCategoriaAtivos.
        String sql = "select * from subcategoria where ativo = '1' order by nome;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        CategoriaSub subcategoria = null;
        while(rs.next()){
            // The variable is declared outside the loop, but each iteration assigns a new object,
            // so every list entry is distinct.
            subcategoria = new CategoriaSub();
            subcategoria.setId(rs.getInt("id"));
            subcategoria.setId_categoria(rs.getInt("id_categoria"));
            subcategoria.setNome(rs.getString("nome"));
            subcategoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            subcategoria.setAtivo(rs.getString("ativo"));
            lista.add(subcategoria);
        }
        rs.close();
        stmt.close();
        return lista;
     }

     /**
      * Mirrors getListaPesquisaCategoria on the subcategoria table: idNome is bound once as the id
      * and once with a trailing % as a name prefix, so an empty idNome matches every row with a
      * non-null nome.
      */
     public ArrayList<CategoriaSub> getListaPesquisaSubCategoria(String idNome) throws Exception{

        ArrayList<CategoriaSub> lista = new ArrayList<>();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from subcategoria where id = ? or nome like ? order by nome;");
        stmt.setString(1, idNome);
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            CategoriaSub subcategoria = new CategoriaSub();

            subcategoria.setId(rs.getInt("id"));
            subcategoria.setId_categoria(rs.getInt("id_categoria"));
            subcategoria.setNome(rs.getString("nome"));
            subcategoria.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            subcategoria.setAtivo(rs.getString("ativo"));
            lista.add(subcategoria);
        }
        rs.close();
        stmt.close();
        return lista;
     }

}
