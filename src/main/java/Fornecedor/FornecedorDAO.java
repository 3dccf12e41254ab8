/*
 * Reads and writes supplier rows in the fornecedor table over the connection inherited from
 * GenericDAO, turning each row into a Fornecedor_2. The write methods bind every object field into
 * an insert or update. Each read method runs one query, copies columns onto new Fornecedor_2
 * objects and closes its result set and statement before returning. Several readers also load the
 * linked plano de contas through the shared PlanoContasDao, which adds one query for each row.
 */
package Fornecedor;

import Conecxao.GenericDAO;

import PlanoContas.PlanoContasDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class FornecedorDAO extends GenericDAO {

    /**
     * A single PlanoContasDao for this DAO, used by getFornecedor, getFornecedorCPFCNPJ and both
     * pesquisa methods to turn id_planocontas into the full plano de contas object attached to the
     * supplier.
     */
    private PlanoContasDao planoContasDao = new PlanoContasDao();

    /**
     * Inserts one supplier with the 19 columns bound in the order of the column list. The id
     * column is not in that list, so any id already set on the object is not written, and this
     * method does not read back an id created by the database.
     */
    public void salvar(Fornecedor_2 fornecedor) throws Exception {
        // The order of the column list defines the parameter positions 1 to 19 used below, so
        // adding or moving a column means renumbering every setter that follows it.
        PreparedStatement stmt = getConnection().prepareStatement("insert into fornecedor "
                + "(id_empresa,id_estado,id_cidade,id_planocontas,tipo,tipo_fornecedor,nome,razao_social,cnpj_cpf,ie,"
                + "endereco,numero,bairro,cep,fone,fax,email_site,obs,ativo) values "
                + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, fornecedor.getId_empresa());
        stmt.setInt(2, fornecedor.getId_estado());
        stmt.setInt(3, fornecedor.getId_cidade());
        stmt.setInt(4, fornecedor.getId_planocontas());
        stmt.setString(5, fornecedor.getTipo());
        stmt.setString(6, fornecedor.getTipo_fornecedor());
        stmt.setString(7, fornecedor.getNome());
        stmt.setString(8, fornecedor.getRazao_social());
        stmt.setString(9, fornecedor.getCnpj_cpf());
        stmt.setString(10, fornecedor.getIe());
        stmt.setString(11, fornecedor.getEndereco());
        stmt.setString(12, fornecedor.getNumero());
        stmt.setString(13, fornecedor.getBairro());
        stmt.setString(14, fornecedor.getCep());
        stmt.setString(15, fornecedor.getFone());
        stmt.setString(16, fornecedor.getFax());
        stmt.setString(17, fornecedor.getEmail_site());
        stmt.setString(18, fornecedor.getObs());
        stmt.setString(19, fornecedor.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites every column of the row whose id equals fornecedor.getId(). If that id matches no
     * row, the statement changes nothing and raises no error here.
     */
    public void alterar(Fornecedor_2 fornecedor) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update fornecedor set "
                + "id_empresa = ?,"
                + "id_estado = ?,"
                + "id_cidade = ?,"
                + "id_planocontas = ?,"
                + "tipo = ?,"
                + "tipo_fornecedor = ?,"
                + "nome = ?,"
                + "razao_social = ?,"
                + "cnpj_cpf = ?,"
                + "ie = ?,"
                + "endereco = ?,"
                + "numero = ?,"
                + "bairro = ?,"
                + "cep = ?,"
                + "fone = ?,"
                + "fax = ?,"
                + "email_site = ?,"
                + "obs = ?,"
                + "ativo = ? "
                + "where id = ?;");

        // Positions 1 to 19 follow the SET list in the same order as salvar. Position 20 is the id
        // used by the WHERE clause, so it must stay the last one bound.
        stmt.setInt(1, fornecedor.getId_empresa());
        stmt.setInt(2, fornecedor.getId_estado());
        stmt.setInt(3, fornecedor.getId_cidade());
        stmt.setInt(4, fornecedor.getId_planocontas());
        stmt.setString(5, fornecedor.getTipo());
        stmt.setString(6, fornecedor.getTipo_fornecedor());
        stmt.setString(7, fornecedor.getNome());
        stmt.setString(8, fornecedor.getRazao_social());
        stmt.setString(9, fornecedor.getCnpj_cpf());
        stmt.setString(10, fornecedor.getIe());
        stmt.setString(11, fornecedor.getEndereco());
        stmt.setString(12, fornecedor.getNumero());
        stmt.setString(13, fornecedor.getBairro());
        stmt.setString(14, fornecedor.getCep());
        stmt.setString(15, fornecedor.getFone());
        stmt.setString(16, fornecedor.getFax());
        stmt.setString(17, fornecedor.getEmail_site());
        stmt.setString(18, fornecedor.getObs());
        stmt.setString(19, fornecedor.getAtivo());
        stmt.setInt(20, fornecedor.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Reports whether any supplier row already has the given value in cnpj_cpf, despite the
     * parameter's name. It returns true as soon as the query yields a first row, so duplicates
     * count the same as a single match.
     */
    public boolean verifica(String nome) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("SELECT cnpj_cpf FROM fornecedor where cnpj_cpf = ?;");
        stmt.setString(1, nome);
        ResultSet rs = stmt.executeQuery();
        // next() on a new result set is true only when at least one row matched, so it is used
        // directly as the existence flag.
        boolean existe = rs.next();
        rs.close();
        stmt.close();
        return existe;
    }

    /**
     * Loads the supplier with the given id. When no row matches, it returns a new empty
     * Fornecedor_2 rather than null, so callers must check the fields, such as id, to tell "not
     * found" apart.
     */
    public Fornecedor_2 getFornecedor(int id) throws Exception {
        Fornecedor_2 fornecedor = new Fornecedor_2();
        // The int id is joined into the SQL text inside quotes instead of being bound, so the
        // statement has no parameters to set before it runs.
        PreparedStatement stmt = getConnection().prepareStatement("select * from fornecedor where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read. Since id is the lookup key, at most one row is expected.
        if (rs.next()) {
            fornecedor.setId(rs.getInt("id"));
            fornecedor.setId_empresa(rs.getInt("id_empresa"));
            fornecedor.setId_estado(rs.getInt("id_estado"));
            fornecedor.setId_cidade(rs.getInt("id_cidade"));
            fornecedor.setId_planocontas(rs.getInt("id_planocontas"));
            fornecedor.setTipo(rs.getString("tipo"));
            fornecedor.setTipo_fornecedor(rs.getString("tipo_fornecedor"));
            fornecedor.setNome(rs.getString("nome"));
            fornecedor.setRazao_social(rs.getString("razao_social"));
            fornecedor.setCnpj_cpf(rs.getString("cnpj_cpf"));
            fornecedor.setIe(rs.getString("ie"));
            fornecedor.setEndereco(rs.getString("endereco"));
            fornecedor.setNumero(rs.getString("numero"));
            fornecedor.setBairro(rs.getString("bairro"));
            fornecedor.setCep(rs.getString("cep"));
            fornecedor.setFone(rs.getString("fone"));
            fornecedor.setFax(rs.getString("fax"));
            fornecedor.setEmail_site(rs.getString("email_site"));
            fornecedor.setObs(rs.getString("obs"));
            fornecedor.setAtivo(rs.getString("ativo"));
            // Runs a second query through PlanoContasDao, using the id_planocontas just read, so
            // the plano de contas comes back with the supplier.
            fornecedor.setPlanoContas(planoContasDao.getPlanoContas(fornecedor.getId_planocontas()));
        }
        rs.close();
        stmt.close();
        return fornecedor;
    }

    /**
     * Same mapping as getFornecedor, but it selects by cnpj_cpf with a bound parameter. If several
     * rows share the document number, only the first returned is used. If none match, an empty
     * Fornecedor_2 is returned.
     */
    public Fornecedor_2 getFornecedorCPFCNPJ(String cpfCnpj) throws Exception {
        Fornecedor_2 fornecedor = new Fornecedor_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fornecedor where cnpj_cpf = ?;");
        stmt.setString(1, cpfCnpj);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            fornecedor.setId(rs.getInt("id"));
            fornecedor.setId_empresa(rs.getInt("id_empresa"));
            fornecedor.setId_estado(rs.getInt("id_estado"));
            fornecedor.setId_cidade(rs.getInt("id_cidade"));
            fornecedor.setId_planocontas(rs.getInt("id_planocontas"));
            fornecedor.setTipo(rs.getString("tipo"));
            fornecedor.setTipo_fornecedor(rs.getString("tipo_fornecedor"));
            fornecedor.setNome(rs.getString("nome"));
            fornecedor.setRazao_social(rs.getString("razao_social"));
            fornecedor.setCnpj_cpf(rs.getString("cnpj_cpf"));
            fornecedor.setIe(rs.getString("ie"));
            fornecedor.setEndereco(rs.getString("endereco"));
            fornecedor.setNumero(rs.getString("numero"));
            fornecedor.setBairro(rs.getString("bairro"));
            fornecedor.setCep(rs.getString("cep"));
            fornecedor.setFone(rs.getString("fone"));
            fornecedor.setFax(rs.getString("fax"));
            fornecedor.setEmail_site(rs.getString("email_site"));
            fornecedor.setObs(rs.getString("obs"));
            fornecedor.setAtivo(rs.getString("ativo"));
            fornecedor.setPlanoContas(planoContasDao.getPlanoContas(fornecedor.getId_planocontas()));
        }
        rs.close();
        stmt.close();
        return fornecedor;
    }

    /**
     * Lists every supplier along with the city code and state code from the cidades and estados
     * tables. No plano de contas is loaded here.
     */
    public ArrayList<Fornecedor_2> getLista() throws Exception {
        ArrayList<Fornecedor_2> lista = new ArrayList<Fornecedor_2>();
        // Both joins are inner, so a supplier whose id_cidade or id_estado has no matching row in
        // cidades or estados is left out of the list.
        PreparedStatement stmt = getConnection().prepareStatement("select f.*, cid.codigocidade, est.iduf from fornecedor f "
                + "inner join cidades cid on f.id_cidade = cid.id "
                + "inner join estados est on f.id_estado = est.id;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Fornecedor_2 fornecedor = new Fornecedor_2();
            fornecedor.setId(rs.getInt("id"));
            fornecedor.setId_empresa(rs.getInt("id_empresa"));
            fornecedor.setId_estado(rs.getInt("id_estado"));
            fornecedor.setId_cidade(rs.getInt("id_cidade"));
            fornecedor.setId_planocontas(rs.getInt("id_planocontas"));
            fornecedor.setTipo(rs.getString("tipo"));
            fornecedor.setTipo_fornecedor(rs.getString("tipo_fornecedor"));
            fornecedor.setNome(rs.getString("nome"));
            fornecedor.setRazao_social(rs.getString("razao_social"));
            fornecedor.setCnpj_cpf(rs.getString("cnpj_cpf"));
            fornecedor.setIe(rs.getString("ie"));
            fornecedor.setEndereco(rs.getString("endereco"));
            fornecedor.setNumero(rs.getString("numero"));
            fornecedor.setBairro(rs.getString("bairro"));
            fornecedor.setCep(rs.getString("cep"));
            fornecedor.setFone(rs.getString("fone"));
            fornecedor.setFax(rs.getString("fax"));
            fornecedor.setEmail_site(rs.getString("email_site"));
            fornecedor.setObs(rs.getString("obs"));
            fornecedor.setAtivo(rs.getString("ativo"));
            // These two values come from the joined tables, not from fornecedor. They are filled
            // only by this method, and the other readers leave them unset.
            fornecedor.setCidade_codigocidade(rs.getString("codigocidade"));
            fornecedor.setEstado_iduf(rs.getString("iduf"));
            lista.add(fornecedor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists suppliers whose cnpj_cpf equals an empresa's cnpj. Each result carries only the
     * supplier id, the empresa's fantasia as nome, and the cnpj. All other fields keep the
     * defaults of a new Fornecedor_2.
     */
    public ArrayList<Fornecedor_2> getListaForncedorEmpresa() throws Exception {
        ArrayList<Fornecedor_2> lista = new ArrayList<Fornecedor_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select f.id, e.fantasia, e.cnpj from fornecedor f inner join empresa e on f.cnpj_cpf = e.cnpj;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Fornecedor_2 fornecedor = new Fornecedor_2();
            // Columns are read by their table-qualified labels, so the labels must stay in line
            // with the aliases f and e in the query.
            fornecedor.setId(rs.getInt("f.id"));
            fornecedor.setNome(rs.getString("e.fantasia"));
            fornecedor.setCnpj_cpf(rs.getString("e.cnpj"));
            lista.add(fornecedor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns all suppliers whose ativo column holds the text '1', sorted by nome. It copies only
     * fornecedor's own columns and does not load the plano de contas.
     */
    public ArrayList<Fornecedor_2> getListaFornecedorAtivos() throws Exception {
        ArrayList<Fornecedor_2> lista = new ArrayList<Fornecedor_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fornecedor where ativo = '1' order by nome;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Fornecedor_2 fornecedor = new Fornecedor_2();
            fornecedor.setId(rs.getInt("id"));
            fornecedor.setId_empresa(rs.getInt("id_empresa"));
            fornecedor.setId_estado(rs.getInt("id_estado"));
            fornecedor.setId_cidade(rs.getInt("id_cidade"));
            fornecedor.setId_planocontas(rs.getInt("id_planocontas"));
            fornecedor.setTipo(rs.getString("tipo"));
            fornecedor.setTipo_fornecedor(rs.getString("tipo_fornecedor"));
            fornecedor.setNome(rs.getString("nome"));
            fornecedor.setRazao_social(rs.getString("razao_social"));
            fornecedor.setCnpj_cpf(rs.getString("cnpj_cpf"));
            fornecedor.setIe(rs.getString("ie"));
            fornecedor.setEndereco(rs.getString("endereco"));
            fornecedor.setNumero(rs.getString("numero"));
            fornecedor.setBairro(rs.getString("bairro"));
            fornecedor.setCep(rs.getString("cep"));
            fornecedor.setFone(rs.getString("fone"));
            fornecedor.setFax(rs.getString("fax"));
            fornecedor.setEmail_site(rs.getString("email_site"));
            fornecedor.setObs(rs.getString("obs"));
            fornecedor.setAtivo(rs.getString("ativo"));
            lista.add(fornecedor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Searches active suppliers by one free-text value, checked four ways. The value can match the
     * id, be a prefix of nome, match razao_social through LIKE without added wildcards, or equal
     * cnpj_cpf exactly. Results are ordered by nome and capped at 50.
     */
    public ArrayList<Fornecedor_2> pesquisaAtivosNomeCnpjRazaoSocial(String pesquisa) throws Exception {
        ArrayList<Fornecedor_2> lista = new ArrayList<Fornecedor_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fornecedor "
                + "where ativo = '1' "
                + "and ( id = ? "
                + "or nome like ? "
                + "or razao_social like ? "
                + "or cnpj_cpf = ? ) "
                + "order by nome "
                + "limit 0,50;");
        // Parameter 1 binds the id as a string. The database converts it for the comparison with
        // the id column, so the caller does not need to parse the text as a number.
        stmt.setString(1, pesquisa);
        // Only nome gets a trailing %. For example "Silva" matches "Silva Ltda" in nome, but
        // razao_social matches only if the text equals it or the caller put wildcards in pesquisa.
        stmt.setString(2, pesquisa + "%");
        stmt.setString(3, pesquisa);
        stmt.setString(4, pesquisa);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Fornecedor_2 fornecedor = new Fornecedor_2();
            fornecedor.setId(rs.getInt("id"));
            fornecedor.setId_empresa(rs.getInt("id_empresa"));
            fornecedor.setId_estado(rs.getInt("id_estado"));
            fornecedor.setId_cidade(rs.getInt("id_cidade"));
            fornecedor.setId_planocontas(rs.getInt("id_planocontas"));
            fornecedor.setTipo(rs.getString("tipo"));
            fornecedor.setTipo_fornecedor(rs.getString("tipo_fornecedor"));
            fornecedor.setNome(rs.getString("nome"));
            fornecedor.setRazao_social(rs.getString("razao_social"));
            fornecedor.setCnpj_cpf(rs.getString("cnpj_cpf"));
            fornecedor.setIe(rs.getString("ie"));
            fornecedor.setEndereco(rs.getString("endereco"));
            fornecedor.setNumero(rs.getString("numero"));
            fornecedor.setBairro(rs.getString("bairro"));
            fornecedor.setCep(rs.getString("cep"));
            fornecedor.setFone(rs.getString("fone"));
            fornecedor.setFax(rs.getString("fax"));
            fornecedor.setEmail_site(rs.getString("email_site"));
            fornecedor.setObs(rs.getString("obs"));
            fornecedor.setAtivo(rs.getString("ativo"));
            // One extra query for each returned row. With the 50-row cap, a full page can run up
            // to 50 plano de contas lookups.
            fornecedor.setPlanoContas(planoContasDao.getPlanoContas(fornecedor.getId_planocontas()));
            lista.add(fornecedor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The same four-way search and 50-row cap as pesquisaAtivosNomeCnpjRazaoSocial, without the
     * ativo = '1' filter, so inactive suppliers are also returned.
     */
    public ArrayList<Fornecedor_2> pesquisaNomeCnpjRazaoSocial(String pesquisa) throws Exception {
        ArrayList<Fornecedor_2> lista = new ArrayList<Fornecedor_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fornecedor "
                + "where ( id = ? "
                + "or nome like ? "
                + "or razao_social like ? "
                + "or cnpj_cpf = ? ) "
                + "order by nome "
                + "limit 0,50;");
        // The parameter positions match the four comparisons in the WHERE clause in order: id,
        // nome prefix, razao_social, cnpj_cpf.
        stmt.setString(1, pesquisa);
        stmt.setString(2, pesquisa + "%");
        stmt.setString(3, pesquisa);
        stmt.setString(4, pesquisa);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Fornecedor_2 fornecedor = new Fornecedor_2();
            fornecedor.setId(rs.getInt("id"));
            fornecedor.setId_empresa(rs.getInt("id_empresa"));
            fornecedor.setId_estado(rs.getInt("id_estado"));
            fornecedor.setId_cidade(rs.getInt("id_cidade"));
            fornecedor.setId_planocontas(rs.getInt("id_planocontas"));
            fornecedor.setTipo(rs.getString("tipo"));
            fornecedor.setTipo_fornecedor(rs.getString("tipo_fornecedor"));
            fornecedor.setNome(rs.getString("nome"));
            fornecedor.setRazao_social(rs.getString("razao_social"));
            fornecedor.setCnpj_cpf(rs.getString("cnpj_cpf"));
            fornecedor.setIe(rs.getString("ie"));
            fornecedor.setEndereco(rs.getString("endereco"));
            fornecedor.setNumero(rs.getString("numero"));
            fornecedor.setBairro(rs.getString("bairro"));
            fornecedor.setCep(rs.getString("cep"));
            fornecedor.setFone(rs.getString("fone"));
            fornecedor.setFax(rs.getString("fax"));
            fornecedor.setEmail_site(rs.getString("email_site"));
            fornecedor.setObs(rs.getString("obs"));
            fornecedor.setAtivo(rs.getString("ativo"));
            // As in the active-only search, each row triggers its own PlanoContasDao query before
            // it is added to the list.
            fornecedor.setPlanoContas(planoContasDao.getPlanoContas(fornecedor.getId_planocontas()));
            lista.add(fornecedor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

}
