/*
 * Moves rows of the usuario table to and from Usuario_2 objects over the JDBC connection returned
 * by the inherited getConnection. inserir and alterar bind the same 27 fields in the same order to
 * placeholders, and alterar adds the row id as a 28th parameter for its where clause. The three
 * readers run a select, copy each column of the current row into a fresh Usuario_2 through its
 * setters, and return either one object or a list. Each method prepares, runs and closes its own
 * statement, so no statement or result set is kept between calls.
 */
package Usuario;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every method gets its connection from getConnection in GenericDAO. No commit or rollback appears
 * here, so when changes become permanent depends on how that connection is set up.
 */
public class UsuarioDao extends GenericDAO{

    /**
     * Inserts one new row. The id column is not in the list, so the table supplies its value, and
     * the object's id is neither used nor updated after the insert.
     */
    public void inserir(Usuario_2 usuario) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("insert into usuario "
                + "(id_funcao,id_empresa,cpf,rg,ctps,nome,endereco,telefone,celular,salario,login,senha,desconto_permitidocr,desconto_permitido,comissao,pode_fp,pode_brilalia,pode_brilalia_rota,senha_fp,data_nascimento,data_admissao,data_demissao,data_afastamento,obs,permissoes,datahora_alteracao,status) values "
                + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        // Parameter indexes follow the column list above position by position. For example,
        // salario is the 10th column and is set at index 10, so adding or moving a column means
        // renumbering every later setter.
        stmt.setInt(1,usuario.getId_funcao());
        stmt.setInt(2,usuario.getId_empresa());
        stmt.setString(3,usuario.getCpf());
        stmt.setString(4,usuario.getRg());
        stmt.setString(5,usuario.getCtps());
        stmt.setString(6,usuario.getNome());
        stmt.setString(7,usuario.getEndereco());
        stmt.setString(8,usuario.getTelefone());
        stmt.setString(9,usuario.getCelular());
        stmt.setDouble(10,usuario.getSalario());
        stmt.setString(11,usuario.getLogin());
        stmt.setString(12,usuario.getSenha());
        stmt.setDouble(13,usuario.getDesconto_permitidocr());
        stmt.setDouble(14,usuario.getDesconto_permitido());
        stmt.setDouble(15,usuario.getComissao());
        stmt.setString(16,usuario.getPode_fp());
        stmt.setString(17,usuario.getPode_brilalia());
        stmt.setString(18,usuario.getPode_brilalia_rota());
        stmt.setString(19,usuario.getSenha_fp());
        // The three dates and the change timestamp are passed as plain strings. Their format must
        // therefore be one the database accepts for these columns, because nothing here parses or
        // checks them.
        stmt.setString(20,usuario.getData_nascimento());
        stmt.setString(21,usuario.getData_admissao());
        stmt.setString(22,usuario.getData_demissao());
        stmt.setString(23,usuario.getData_afastamento());
        stmt.setString(24,usuario.getObs());
        stmt.setString(25,usuario.getPermissoes());
        stmt.setString(26,usuario.getDatahora_alteracao());
        stmt.setString(27,usuario.getStatus());
        // Any SQLException from binding or executing propagates to the caller through the throws
        // Exception clause.
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Overwrites all 27 data columns of the row whose id equals usuario.getId(). Fields the caller
     * never set are written too, so updating from a fully loaded object such as one from
     * getUsuario keeps the other columns intact. If no row matches, nothing changes and no error
     * is raised.
     */
    public void alterar(Usuario_2 usuario) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("update usuario set "
                + "id_funcao = ?,id_empresa = ?,cpf = ?,rg = ?,ctps = ?,nome = ?,endereco = ?,telefone = ?,celular = ?,salario = ?,login = ?,senha = ?,desconto_permitidocr = ?,desconto_permitido = ?,comissao = ?,pode_fp = ?,pode_brilalia = ?,pode_brilalia_rota = ?,senha_fp = ?,data_nascimento = ?,data_admissao = ?,data_demissao = ?,data_afastamento = ?,obs = ?,permissoes = ?,datahora_alteracao = ?,status = ? where id = ?;");
        stmt.setInt(1,usuario.getId_funcao());
        stmt.setInt(2,usuario.getId_empresa());
        stmt.setString(3,usuario.getCpf());
        stmt.setString(4,usuario.getRg());
        stmt.setString(5,usuario.getCtps());
        stmt.setString(6,usuario.getNome());
        stmt.setString(7,usuario.getEndereco());
        stmt.setString(8,usuario.getTelefone());
        stmt.setString(9,usuario.getCelular());
        stmt.setDouble(10,usuario.getSalario());
        stmt.setString(11,usuario.getLogin());
        stmt.setString(12,usuario.getSenha());
        stmt.setDouble(13,usuario.getDesconto_permitidocr());
        stmt.setDouble(14,usuario.getDesconto_permitido());
        stmt.setDouble(15,usuario.getComissao());
        stmt.setString(16,usuario.getPode_fp());
        stmt.setString(17,usuario.getPode_brilalia());
        stmt.setString(18,usuario.getPode_brilalia_rota());
        stmt.setString(19,usuario.getSenha_fp());
        stmt.setString(20,usuario.getData_nascimento());
        stmt.setString(21,usuario.getData_admissao());
        stmt.setString(22,usuario.getData_demissao());
        stmt.setString(23,usuario.getData_afastamento());
        stmt.setString(24,usuario.getObs());
        stmt.setString(25,usuario.getPermissoes());
        stmt.setString(26,usuario.getDatahora_alteracao());
        stmt.setString(27,usuario.getStatus());
        // Index 28 is the where-clause id. It follows the 27 set-clause values because JDBC
        // numbers placeholders left to right across the whole statement.
        stmt.setInt(28,usuario.getId());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Returns the user with the given id. When no row matches, it still returns a new Usuario_2
     * holding whatever its constructor leaves, not null, so callers need to inspect a field to
     * tell a hit from a miss.
     */
    public Usuario_2 getUsuario(int id) throws Exception{
        Usuario_2 usuario = new Usuario_2();
        // The int id is concatenated into the SQL text inside quotes rather than bound, so there
        // are no parameters to set before executeQuery.
        PreparedStatement stmt = getConnection().prepareStatement("select * from usuario where id  = '"+id+"';");
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read, on the assumption that id identifies a single row.
        if(rs.next()){
            usuario.setId(rs.getInt("id"));
            usuario.setId_funcao(rs.getInt("id_funcao"));
            usuario.setId_empresa(rs.getInt("id_empresa"));
            usuario.setCpf(rs.getString("cpf"));
            usuario.setRg(rs.getString("rg"));
            usuario.setCtps(rs.getString("ctps"));
            usuario.setNome(rs.getString("nome"));
            usuario.setEndereco(rs.getString("endereco"));
            usuario.setTelefone(rs.getString("telefone"));
            usuario.setCelular(rs.getString("celular"));
            usuario.setSalario(rs.getDouble("salario"));
            usuario.setLogin(rs.getString("login"));
            usuario.setSenha(rs.getString("senha"));
            usuario.setDesconto_permitidocr(rs.getDouble("desconto_permitidocr"));
            usuario.setDesconto_permitido(rs.getDouble("desconto_permitido"));
            usuario.setComissao(rs.getDouble("comissao"));
            usuario.setPode_fp(rs.getString("pode_fp"));
            usuario.setPode_brilalia(rs.getString("pode_brilalia"));
            usuario.setPode_brilalia_rota(rs.getString("pode_brilalia_rota"));
            usuario.setSenha_fp(rs.getString("senha_fp"));
            usuario.setData_nascimento(rs.getString("data_nascimento"));
            usuario.setData_admissao(rs.getString("data_admissao"));
            usuario.setData_demissao(rs.getString("data_demissao"));
            usuario.setData_afastamento(rs.getString("data_afastamento"));
            usuario.setObs(rs.getString("obs"));
            usuario.setPermissoes(rs.getString("permissoes"));
            usuario.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            usuario.setStatus(rs.getString("status"));
        }
        rs.close();
        stmt.close();
        return usuario;
    }
    
    /**
     * Prefix search on name or login. The text gets a trailing % and is bound to all three
     * placeholders; for example, "Jo" becomes "Jo%", which matches a nome or login starting with
     * "Jo". The id comparison receives that same padded string. An empty argument becomes "%",
     * which matches every row with a non-null nome or login.
     */
    public ArrayList<Usuario_2> getPesquisar(String idNomeLogin) throws Exception{
        ArrayList<Usuario_2> lista = new ArrayList<Usuario_2>();
        // Rows come back grouped by status, then by function id, then by name, so callers receive
        // them already ordered.
        PreparedStatement stmt = getConnection().prepareStatement("select * from usuario where (nome like ? or login like ? or id = ?) order by status,id_funcao,nome;");
        stmt.setString(1,idNomeLogin+"%");
        stmt.setString(2,idNomeLogin+"%");
        stmt.setString(3,idNomeLogin+"%");
        ResultSet rs = stmt.executeQuery();
        // Each row becomes a new Usuario_2 with every column copied. When nothing matches, the
        // method returns an empty list rather than null.
        while(rs.next()){
            Usuario_2 usuario = new Usuario_2();
            usuario.setId(rs.getInt("id"));
            usuario.setId_funcao(rs.getInt("id_funcao"));
            usuario.setId_empresa(rs.getInt("id_empresa"));
            usuario.setCpf(rs.getString("cpf"));
            usuario.setRg(rs.getString("rg"));
            usuario.setCtps(rs.getString("ctps"));
            usuario.setNome(rs.getString("nome"));
            usuario.setEndereco(rs.getString("endereco"));
            usuario.setTelefone(rs.getString("telefone"));
            usuario.setCelular(rs.getString("celular"));
            usuario.setSalario(rs.getDouble("salario"));
            usuario.setLogin(rs.getString("login"));
            usuario.setSenha(rs.getString("senha"));
            usuario.setDesconto_permitidocr(rs.getDouble("desconto_permitidocr"));
            usuario.setDesconto_permitido(rs.getDouble("desconto_permitido"));
            usuario.setComissao(rs.getDouble("comissao"));
            usuario.setPode_fp(rs.getString("pode_fp"));
            usuario.setPode_brilalia(rs.getString("pode_brilalia"));
            usuario.setPode_brilalia_rota(rs.getString("pode_brilalia_rota"));
            usuario.setSenha_fp(rs.getString("senha_fp"));
            usuario.setData_nascimento(rs.getString("data_nascimento"));
            usuario.setData_admissao(rs.getString("data_admissao"));
            usuario.setData_demissao(rs.getString("data_demissao"));
            usuario.setData_afastamento(rs.getString("data_afastamento"));
            usuario.setObs(rs.getString("obs"));
            usuario.setPermissoes(rs.getString("permissoes"));
            usuario.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            usuario.setStatus(rs.getString("status"));
            lista.add(usuario);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Lists only rows whose status is exactly ADMITIDO and whose login is not the empty string,
     * sorted by login. Rows with a null login are also left out, because null <> '' evaluates to
     * unknown in SQL and fails the where clause.
     */
    public ArrayList<Usuario_2> getListaUsuarioSistema() throws Exception{
        ArrayList<Usuario_2> lista = new ArrayList<Usuario_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from usuario where status = 'ADMITIDO' and login <> '' order by login;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            // The column-to-setter mapping is repeated in all three readers. A new column must be
            // added to each reader as well as to inserir and alterar, or some paths will silently
            // drop it.
            Usuario_2 usuario = new Usuario_2();
            usuario.setId(rs.getInt("id"));
            usuario.setId_funcao(rs.getInt("id_funcao"));
            usuario.setId_empresa(rs.getInt("id_empresa"));
            usuario.setCpf(rs.getString("cpf"));
            usuario.setRg(rs.getString("rg"));
            usuario.setCtps(rs.getString("ctps"));
            usuario.setNome(rs.getString("nome"));
            usuario.setEndereco(rs.getString("endereco"));
            usuario.setTelefone(rs.getString("telefone"));
            usuario.setCelular(rs.getString("celular"));
            usuario.setSalario(rs.getDouble("salario"));
            usuario.setLogin(rs.getString("login"));
            usuario.setSenha(rs.getString("senha"));
            usuario.setDesconto_permitidocr(rs.getDouble("desconto_permitidocr"));
            usuario.setDesconto_permitido(rs.getDouble("desconto_permitido"));
            usuario.setComissao(rs.getDouble("comissao"));
            usuario.setPode_fp(rs.getString("pode_fp"));
            usuario.setPode_brilalia(rs.getString("pode_brilalia"));
            usuario.setPode_brilalia_rota(rs.getString("pode_brilalia_rota"));
            usuario.setSenha_fp(rs.getString("senha_fp"));
            usuario.setData_nascimento(rs.getString("data_nascimento"));
            usuario.setData_admissao(rs.getString("data_admissao"));
            usuario.setData_demissao(rs.getString("data_demissao"));
            usuario.setData_afastamento(rs.getString("data_afastamento"));
            usuario.setObs(rs.getString("obs"));
            usuario.setPermissoes(rs.getString("permissoes"));
            usuario.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            usuario.setStatus(rs.getString("status"));
            lista.add(usuario);
        }
        // The result set is closed before the statement that produced it, and the list is returned
        // only after both are closed.
        rs.close();
        stmt.close();
        return lista;
    }
}
