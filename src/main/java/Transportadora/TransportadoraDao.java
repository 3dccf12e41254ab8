/*
 * Reads and writes rows of the transportadora table through JDBC prepared statements on the
 * connection that GenericDAO's getConnection supplies. inserir and alterar bind the same twelve
 * fields in the same order, and alterar adds the id as the WHERE key. The three readers map each
 * column back onto a Transportadora_2 in the same way, then fill cidade and estado through
 * MiraDexDao lookups keyed by id_cidades and id_estados. The class keeps no fields of its own, and
 * each method prepares its own statement.
 */
package Transportadora;

import Conecxao.GenericDAO;

import MiraDex.MiraDexDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class TransportadoraDao extends GenericDAO {

    /**
     * Binds the twelve parameters in the order of the column list, so reordering the columns means
     * renumbering the setters to match. id is not among the columns, so any id already on the
     * argument is not written here.
     */
    public void inserir(Transportadora_2 transportadora) throws Exception {
        String sql = "insert into transportadora "
                + "(nome,tipo,cpf_cnpj,ie,endereco,bairro,numero,cep,obs,id_cidades,id_estados,ativo) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, transportadora.getNome());
        stmt.setString(2, transportadora.getTipo());
        stmt.setString(3, transportadora.getCpf_cnpj());
        stmt.setString(4, transportadora.getIe());
        stmt.setString(5, transportadora.getEndereco());
        stmt.setString(6, transportadora.getBairro());
        stmt.setString(7, transportadora.getNumero());
        stmt.setString(8, transportadora.getCep());
        stmt.setString(9, transportadora.getObs());
        stmt.setInt(10, transportadora.getId_cidades());
        stmt.setInt(11, transportadora.getId_estados());
        stmt.setString(12, transportadora.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes every column but id from the argument, so fields left unset on it overwrite the
     * stored values. Parameter 13 is the WHERE key; if no row has that id, the update changes
     * nothing and no exception is raised.
     */
    public void alterar(Transportadora_2 transportadora) throws Exception {
        String sql = " update transportadora set nome = ?,tipo = ?,cpf_cnpj = ?,ie = ?,endereco = ?,bairro = ?,"
                + "numero = ?,cep = ?,obs = ?,id_cidades = ?,id_estados = ?,ativo = ? where id = ?;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, transportadora.getNome());
        stmt.setString(2, transportadora.getTipo());
        stmt.setString(3, transportadora.getCpf_cnpj());
        stmt.setString(4, transportadora.getIe());
        stmt.setString(5, transportadora.getEndereco());
        stmt.setString(6, transportadora.getBairro());
        stmt.setString(7, transportadora.getNumero());
        stmt.setString(8, transportadora.getCep());
        stmt.setString(9, transportadora.getObs());
        stmt.setInt(10, transportadora.getId_cidades());
        stmt.setInt(11, transportadora.getId_estados());
        stmt.setString(12, transportadora.getAtivo());

        stmt.setInt(13, transportadora.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Builds the id into the SQL text as a quoted literal instead of binding it, so id 7 gives
     * where id = '7'. Only the first row is read. If no row matches, the freshly constructed
     * Transportadora_2 comes back with nothing set, never null, so callers cannot use a null check
     * to detect a missing id.
     */
    public Transportadora_2 getTransportadora(int id) throws Exception {
        Transportadora_2 transportadora = new Transportadora_2();
        String sql = "select * from transportadora where id = '" + id + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            transportadora = new Transportadora_2();
            transportadora.setId(rs.getInt("id"));
            transportadora.setNome(rs.getString("nome"));
            transportadora.setTipo(rs.getString("tipo"));
            transportadora.setCpf_cnpj(rs.getString("cpf_cnpj"));
            transportadora.setIe(rs.getString("ie"));
            transportadora.setEndereco(rs.getString("endereco"));
            transportadora.setBairro(rs.getString("bairro"));
            transportadora.setNumero(rs.getString("numero"));
            transportadora.setCep(rs.getString("cep"));
            transportadora.setObs(rs.getString("obs"));
            transportadora.setId_cidades(rs.getInt("id_cidades"));
            transportadora.setId_estados(rs.getInt("id_estados"));
            transportadora.setAtivo(rs.getString("ativo"));
            // Makes two more lookups for the loaded row, each through a new MiraDexDao. They read
            // the ids set just above, so they must stay after setId_cidades and setId_estados.
            transportadora.setCidade(new MiraDexDao().getCidade(transportadora.getId_cidades()));
            transportadora.setEstado(new MiraDexDao().getEstado(transportadora.getId_estados()));
        }
        rs.close();
        stmt.close();
        return transportadora;
    }

    /**
     * The one argument is bound twice: as the id match and, with a trailing %, as a name prefix.
     * For "12", rows with id 12 and rows whose nome starts with "12" both come back, ordered by
     * nome. An empty string makes the pattern % alone, which matches every row with a non-null
     * nome. Each row costs two extra MiraDexDao lookups.
     */
    public ArrayList<Transportadora_2> getListaPesquisa(String idNome) throws Exception {
        ArrayList<Transportadora_2> lista = new ArrayList<>();
        String sql = "select * from transportadora where id = ? or nome like ? order by nome";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, idNome);
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Transportadora_2 transportadora = new Transportadora_2();
            transportadora.setId(rs.getInt("id"));
            transportadora.setNome(rs.getString("nome"));
            transportadora.setTipo(rs.getString("tipo"));
            transportadora.setCpf_cnpj(rs.getString("cpf_cnpj"));
            transportadora.setIe(rs.getString("ie"));
            transportadora.setEndereco(rs.getString("endereco"));
            transportadora.setBairro(rs.getString("bairro"));
            transportadora.setNumero(rs.getString("numero"));
            transportadora.setCep(rs.getString("cep"));
            transportadora.setObs(rs.getString("obs"));
            transportadora.setId_cidades(rs.getInt("id_cidades"));
            transportadora.setId_estados(rs.getInt("id_estados"));
            transportadora.setAtivo(rs.getString("ativo"));
            transportadora.setCidade(new MiraDexDao().getCidade(transportadora.getId_cidades()));
            transportadora.setEstado(new MiraDexDao().getEstado(transportadora.getId_estados()));
            lista.add(transportadora);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ArrayList<Transportadora_2> getListaAtivos() throws Exception {
        ArrayList<Transportadora_2> lista = new ArrayList<>();
        // Keeps only rows whose ativo column holds the literal '1'; any other value, null
        // included, is left out. Rows are sorted by nome and mapped column for column as in
        // getListaPesquisa.
        String sql = "select * from transportadora where ativo = '1' order by nome";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Transportadora_2 transportadora = new Transportadora_2();
            transportadora.setId(rs.getInt("id"));
            transportadora.setNome(rs.getString("nome"));
            transportadora.setTipo(rs.getString("tipo"));
            transportadora.setCpf_cnpj(rs.getString("cpf_cnpj"));
            transportadora.setIe(rs.getString("ie"));
            transportadora.setEndereco(rs.getString("endereco"));
            transportadora.setBairro(rs.getString("bairro"));
            transportadora.setNumero(rs.getString("numero"));
            transportadora.setCep(rs.getString("cep"));
            transportadora.setObs(rs.getString("obs"));
            transportadora.setId_cidades(rs.getInt("id_cidades"));
            transportadora.setId_estados(rs.getInt("id_estados"));
            transportadora.setAtivo(rs.getString("ativo"));
            transportadora.setCidade(new MiraDexDao().getCidade(transportadora.getId_cidades()));
            transportadora.setEstado(new MiraDexDao().getEstado(transportadora.getId_estados()));
            lista.add(transportadora);
        }
        rs.close();
        stmt.close();
        return lista;
    }
}
