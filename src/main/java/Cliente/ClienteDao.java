/*
 * Maps rows of the cliente table to Cliente_2 objects and back, using JDBC prepared statements on
 * the connection GenericDAO supplies. inserir and alterar bind the same 109 columns in the same
 * order, and alterar adds the id as a 110th parameter. Every read goes through
 * getClienteResultSet, which copies each column and then runs more lookups for the city, the state
 * and, when set, the seller. The searches share getFiltroAtivo to turn a status letter into a LIKE
 * pattern on ativo. The document lookups compare digits only, stripping dots, dashes and slashes
 * on the database side.
 */
package Cliente;

import Conecxao.GenericDAO;

import MiraDex.MiraDexDao;

import Usuario.UsuarioDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads and writes clients (table cliente, one column per field of Cliente_2). Every read fills the
 * client's city, state and seller as well.
 */
public class ClienteDao extends GenericDAO {

    /**
     * A single lookup object per DAO, reused by getClienteResultSet for the city and state of
     * every row it maps.
     */
    private MiraDexDao miraDexDao = new MiraDexDao();

    /**
     * Inserts a new client and returns the id the table gave it.
     */
    public int inserir(Cliente_2 cliente) throws Exception {
        // The column list, the placeholders and the setX calls below all run in the same order: 50
        // + 50 + 9 = 109 placeholders. Adding or moving a column means changing the list, the
        // placeholder count and every following index together, here and in alterar and
        // getClienteResultSet.
        PreparedStatement stmt = getConnection().prepareStatement("insert into cliente ("
                + "cpf_cnpj,ie,ie_indicador,im,isuf,nome,rg,razao_social,endereco,numero,referencia,cep,bairro,"
                + "telefone,tel_comercial,fax,limite_credito,obs,endereco2,numero2,referencia2,cep2,bairro2,ativo,tipo,"
                + "id_pais,id_estado,id_cidade,id_estado2,id_cidade2,id_empresa,id_clientecanal,pai_adi,mae_adi,"
                + "nascimento_adi,sexo_adi,estcivil_adi,apelido_adi,email_adi,id_cidades_adi,id_estados_adi,empresa,"
                + "fone_emp,endereco_emp,numero_emp,cep_emp,bairro_emp,cargo_emp,renda_emp,admissao_emp,id_cidades_emp,"
                + "id_estados_emp,conjuje,cpf_conj,rg_conj,nascimento_conj,empresa_conj,fone_conj,endereco_conj,"
                + "numero_conj,cep_conj,bairro_conj,cargo_conj,renda_conj,admissao_conj,id_cidades_conj,"
                + "id_estados_conj,referencias,comercial_1,comercial_2,comercial_3,bancaria_1,bancaria_2,emissao,orgao,"
                + "data_cadastro,datahora_alteracao,filiacao_fonemae,filiacao_fonepai,filiacao_endereco,"
                + "filiacao_referencia,filiacao_numero,filiacao_cep,filiacao_bairro,filiacao_idcidade,"
                + "filiacao_idestado,avalista_nome,avalista_cpf,avalista_rg,avalista_nascimento,avalista_fone,"
                + "avalista_endereco,avalista_numero,avalista_cep,avalista_bairro,avalista_empresa,avalista_cargo,"
                + "avalista_renda,avalista_admissao,avalista_idcidade,avalista_idestado,foto,poupanca,pode_aprazo,"
                + "pode_cartacobranca,numero_contrato,numero_cartao,tabela_preco,id_vendedor"
                + ") values ("
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?"
                + ");", PreparedStatement.RETURN_GENERATED_KEYS);
        // Parameters bind by position, so parameter n fills the nth column named above. Text goes
        // in with setString, money fields with setDouble and ids with setInt.
        stmt.setString(1, cliente.getCpf_cnpj());
        stmt.setString(2, cliente.getIe());
        stmt.setString(3, cliente.getIe_indicador());
        stmt.setString(4, cliente.getIm());
        stmt.setString(5, cliente.getIsuf());
        stmt.setString(6, cliente.getNome());
        stmt.setString(7, cliente.getRg());
        stmt.setString(8, cliente.getRazao_social());
        stmt.setString(9, cliente.getEndereco());
        stmt.setString(10, cliente.getNumero());
        stmt.setString(11, cliente.getReferencia());
        stmt.setString(12, cliente.getCep());
        stmt.setString(13, cliente.getBairro());
        stmt.setString(14, cliente.getTelefone());
        stmt.setString(15, cliente.getTel_comercial());
        stmt.setString(16, cliente.getFax());
        stmt.setDouble(17, cliente.getLimite_credito());
        stmt.setString(18, cliente.getObs());
        stmt.setString(19, cliente.getEndereco2());
        stmt.setString(20, cliente.getNumero2());
        stmt.setString(21, cliente.getReferencia2());
        stmt.setString(22, cliente.getCep2());
        stmt.setString(23, cliente.getBairro2());
        stmt.setString(24, cliente.getAtivo());
        stmt.setString(25, cliente.getTipo());
        // setInt and setDouble always write a number, so none of these columns can receive SQL
        // NULL from this method.
        stmt.setInt(26, cliente.getId_pais());
        stmt.setInt(27, cliente.getId_estado());
        stmt.setInt(28, cliente.getId_cidade());
        stmt.setInt(29, cliente.getId_estado2());
        stmt.setInt(30, cliente.getId_cidade2());
        stmt.setInt(31, cliente.getId_empresa());
        stmt.setInt(32, cliente.getId_clientecanal());
        stmt.setString(33, cliente.getPai_adi());
        stmt.setString(34, cliente.getMae_adi());
        stmt.setString(35, cliente.getNascimento_adi());
        stmt.setString(36, cliente.getSexo_adi());
        stmt.setString(37, cliente.getEstcivil_adi());
        stmt.setString(38, cliente.getApelido_adi());
        stmt.setString(39, cliente.getEmail_adi());
        stmt.setInt(40, cliente.getId_cidades_adi());
        stmt.setInt(41, cliente.getId_estados_adi());
        stmt.setString(42, cliente.getEmpresa());
        stmt.setString(43, cliente.getFone_emp());
        stmt.setString(44, cliente.getEndereco_emp());
        stmt.setString(45, cliente.getNumero_emp());
        stmt.setString(46, cliente.getCep_emp());
        stmt.setString(47, cliente.getBairro_emp());
        stmt.setString(48, cliente.getCargo_emp());
        stmt.setDouble(49, cliente.getRenda_emp());
        stmt.setString(50, cliente.getAdmissao_emp());
        stmt.setInt(51, cliente.getId_cidades_emp());
        stmt.setInt(52, cliente.getId_estados_emp());
        stmt.setString(53, cliente.getConjuje());
        stmt.setString(54, cliente.getCpf_conj());
        stmt.setString(55, cliente.getRg_conj());
        stmt.setString(56, cliente.getNascimento_conj());
        stmt.setString(57, cliente.getEmpresa_conj());
        stmt.setString(58, cliente.getFone_conj());
        stmt.setString(59, cliente.getEndereco_conj());
        stmt.setString(60, cliente.getNumero_conj());
        stmt.setString(61, cliente.getCep_conj());
        stmt.setString(62, cliente.getBairro_conj());
        stmt.setString(63, cliente.getCargo_conj());
        stmt.setDouble(64, cliente.getRenda_conj());
        stmt.setString(65, cliente.getAdmissao_conj());
        stmt.setInt(66, cliente.getId_cidades_conj());
        stmt.setInt(67, cliente.getId_estados_conj());
        stmt.setString(68, cliente.getReferencias());
        stmt.setString(69, cliente.getComercial_1());
        stmt.setString(70, cliente.getComercial_2());
        stmt.setString(71, cliente.getComercial_3());
        stmt.setString(72, cliente.getBancaria_1());
        stmt.setString(73, cliente.getBancaria_2());
        stmt.setString(74, cliente.getEmissao());
        stmt.setString(75, cliente.getOrgao());
        stmt.setString(76, cliente.getData_cadastro());
        stmt.setString(77, cliente.getDatahora_alteracao());
        stmt.setString(78, cliente.getFiliacao_fonemae());
        stmt.setString(79, cliente.getFiliacao_fonepai());
        stmt.setString(80, cliente.getFiliacao_endereco());
        stmt.setString(81, cliente.getFiliacao_referencia());
        stmt.setString(82, cliente.getFiliacao_numero());
        stmt.setString(83, cliente.getFiliacao_cep());
        stmt.setString(84, cliente.getFiliacao_bairro());
        stmt.setInt(85, cliente.getFiliacao_idcidade());
        stmt.setInt(86, cliente.getFiliacao_idestado());
        stmt.setString(87, cliente.getAvalista_nome());
        stmt.setString(88, cliente.getAvalista_cpf());
        stmt.setString(89, cliente.getAvalista_rg());
        stmt.setString(90, cliente.getAvalista_nascimento());
        stmt.setString(91, cliente.getAvalista_fone());
        stmt.setString(92, cliente.getAvalista_endereco());
        stmt.setString(93, cliente.getAvalista_numero());
        stmt.setString(94, cliente.getAvalista_cep());
        stmt.setString(95, cliente.getAvalista_bairro());
        stmt.setString(96, cliente.getAvalista_empresa());
        stmt.setString(97, cliente.getAvalista_cargo());
        stmt.setDouble(98, cliente.getAvalista_renda());
        stmt.setString(99, cliente.getAvalista_admissao());
        stmt.setInt(100, cliente.getAvalista_idcidade());
        stmt.setInt(101, cliente.getAvalista_idestado());
        stmt.setString(102, cliente.getFoto());
        stmt.setDouble(103, cliente.getPoupanca());
        stmt.setString(104, cliente.getPode_aprazo());
        stmt.setString(105, cliente.getPode_cartacobranca());
        stmt.setString(106, cliente.getNumero_contrato());
        stmt.setString(107, cliente.getNumero_cartao());
        stmt.setString(108, cliente.getTabela_preco());
        stmt.setInt(109, cliente.getId_vendedor());
        // The insert runs first; the new key is read afterwards from the same statement, because
        // it was prepared with RETURN_GENERATED_KEYS.
        stmt.execute();
        ResultSet rs = stmt.getGeneratedKeys();
        // Stays 0 when the driver returns no generated key, so the caller gets 0 rather than an
        // exception in that case.
        int id = 0;
        if (rs.next()) {
            id = rs.getInt(1);
        }
        // The result set and statement are closed before returning; the connection from
        // getConnection is not closed here.
        rs.close();
        stmt.close();
        return id;
    }

    /**
     * Overwrites all 109 columns of the row whose id is cliente.getId() with the object's current
     * values, data_cadastro and datahora_alteracao included. A caller therefore needs a full copy,
     * for example one loaded with getCliente and then changed, because any field left unset
     * replaces the stored value. When no row has that id, nothing is updated and no error is
     * raised.
     */
    public void alterar(Cliente_2 cliente) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update cliente set "
                + "cpf_cnpj = ?,ie = ?,ie_indicador = ?,im = ?,isuf = ?,nome = ?,rg = ?,razao_social = ?,endereco = ?,"
                + "numero = ?,referencia = ?,cep = ?,bairro = ?,telefone = ?,tel_comercial = ?,fax = ?,"
                + "limite_credito = ?,obs = ?,endereco2 = ?,numero2 = ?,referencia2 = ?,cep2 = ?,bairro2 = ?,ativo = ?,"
                + "tipo = ?,id_pais = ?,id_estado = ?,id_cidade = ?,id_estado2 = ?,id_cidade2 = ?,id_empresa = ?,"
                + "id_clientecanal = ?,pai_adi = ?,mae_adi = ?,nascimento_adi = ?,sexo_adi = ?,estcivil_adi = ?,"
                + "apelido_adi = ?,email_adi = ?,id_cidades_adi = ?,id_estados_adi = ?,empresa = ?,fone_emp = ?,"
                + "endereco_emp = ?,numero_emp = ?,cep_emp = ?,bairro_emp = ?,cargo_emp = ?,renda_emp = ?,"
                + "admissao_emp = ?,id_cidades_emp = ?,id_estados_emp = ?,conjuje = ?,cpf_conj = ?,rg_conj = ?,"
                + "nascimento_conj = ?,empresa_conj = ?,fone_conj = ?,endereco_conj = ?,numero_conj = ?,cep_conj = ?,"
                + "bairro_conj = ?,cargo_conj = ?,renda_conj = ?,admissao_conj = ?,id_cidades_conj = ?,"
                + "id_estados_conj = ?,referencias = ?,comercial_1 = ?,comercial_2 = ?,comercial_3 = ?,bancaria_1 = ?,"
                + "bancaria_2 = ?,emissao = ?,orgao = ?,data_cadastro = ?,datahora_alteracao = ?,filiacao_fonemae = ?,"
                + "filiacao_fonepai = ?,filiacao_endereco = ?,filiacao_referencia = ?,filiacao_numero = ?,"
                + "filiacao_cep = ?,filiacao_bairro = ?,filiacao_idcidade = ?,filiacao_idestado = ?,avalista_nome = ?,"
                + "avalista_cpf = ?,avalista_rg = ?,avalista_nascimento = ?,avalista_fone = ?,avalista_endereco = ?,"
                + "avalista_numero = ?,avalista_cep = ?,avalista_bairro = ?,avalista_empresa = ?,avalista_cargo = ?,"
                + "avalista_renda = ?,avalista_admissao = ?,avalista_idcidade = ?,avalista_idestado = ?,foto = ?,"
                + "poupanca = ?,pode_aprazo = ?,pode_cartacobranca = ?,numero_contrato = ?,numero_cartao = ?,"
                + "tabela_preco = ?,id_vendedor = ?"
                + " where id = ?;");
        // Indexes 1 to 109 mirror inserir exactly; the where clause takes the 110th.
        stmt.setString(1, cliente.getCpf_cnpj());
        stmt.setString(2, cliente.getIe());
        stmt.setString(3, cliente.getIe_indicador());
        stmt.setString(4, cliente.getIm());
        stmt.setString(5, cliente.getIsuf());
        stmt.setString(6, cliente.getNome());
        stmt.setString(7, cliente.getRg());
        stmt.setString(8, cliente.getRazao_social());
        stmt.setString(9, cliente.getEndereco());
        stmt.setString(10, cliente.getNumero());
        stmt.setString(11, cliente.getReferencia());
        stmt.setString(12, cliente.getCep());
        stmt.setString(13, cliente.getBairro());
        stmt.setString(14, cliente.getTelefone());
        stmt.setString(15, cliente.getTel_comercial());
        stmt.setString(16, cliente.getFax());
        stmt.setDouble(17, cliente.getLimite_credito());
        stmt.setString(18, cliente.getObs());
        stmt.setString(19, cliente.getEndereco2());
        stmt.setString(20, cliente.getNumero2());
        stmt.setString(21, cliente.getReferencia2());
        stmt.setString(22, cliente.getCep2());
        stmt.setString(23, cliente.getBairro2());
        stmt.setString(24, cliente.getAtivo());
        stmt.setString(25, cliente.getTipo());
        stmt.setInt(26, cliente.getId_pais());
        stmt.setInt(27, cliente.getId_estado());
        stmt.setInt(28, cliente.getId_cidade());
        stmt.setInt(29, cliente.getId_estado2());
        stmt.setInt(30, cliente.getId_cidade2());
        stmt.setInt(31, cliente.getId_empresa());
        stmt.setInt(32, cliente.getId_clientecanal());
        stmt.setString(33, cliente.getPai_adi());
        stmt.setString(34, cliente.getMae_adi());
        stmt.setString(35, cliente.getNascimento_adi());
        stmt.setString(36, cliente.getSexo_adi());
        stmt.setString(37, cliente.getEstcivil_adi());
        stmt.setString(38, cliente.getApelido_adi());
        stmt.setString(39, cliente.getEmail_adi());
        stmt.setInt(40, cliente.getId_cidades_adi());
        stmt.setInt(41, cliente.getId_estados_adi());
        stmt.setString(42, cliente.getEmpresa());
        stmt.setString(43, cliente.getFone_emp());
        stmt.setString(44, cliente.getEndereco_emp());
        stmt.setString(45, cliente.getNumero_emp());
        stmt.setString(46, cliente.getCep_emp());
        stmt.setString(47, cliente.getBairro_emp());
        stmt.setString(48, cliente.getCargo_emp());
        stmt.setDouble(49, cliente.getRenda_emp());
        stmt.setString(50, cliente.getAdmissao_emp());
        stmt.setInt(51, cliente.getId_cidades_emp());
        stmt.setInt(52, cliente.getId_estados_emp());
        stmt.setString(53, cliente.getConjuje());
        stmt.setString(54, cliente.getCpf_conj());
        stmt.setString(55, cliente.getRg_conj());
        stmt.setString(56, cliente.getNascimento_conj());
        stmt.setString(57, cliente.getEmpresa_conj());
        stmt.setString(58, cliente.getFone_conj());
        stmt.setString(59, cliente.getEndereco_conj());
        stmt.setString(60, cliente.getNumero_conj());
        stmt.setString(61, cliente.getCep_conj());
        stmt.setString(62, cliente.getBairro_conj());
        stmt.setString(63, cliente.getCargo_conj());
        stmt.setDouble(64, cliente.getRenda_conj());
        stmt.setString(65, cliente.getAdmissao_conj());
        stmt.setInt(66, cliente.getId_cidades_conj());
        stmt.setInt(67, cliente.getId_estados_conj());
        stmt.setString(68, cliente.getReferencias());
        stmt.setString(69, cliente.getComercial_1());
        stmt.setString(70, cliente.getComercial_2());
        stmt.setString(71, cliente.getComercial_3());
        stmt.setString(72, cliente.getBancaria_1());
        stmt.setString(73, cliente.getBancaria_2());
        stmt.setString(74, cliente.getEmissao());
        stmt.setString(75, cliente.getOrgao());
        stmt.setString(76, cliente.getData_cadastro());
        stmt.setString(77, cliente.getDatahora_alteracao());
        stmt.setString(78, cliente.getFiliacao_fonemae());
        stmt.setString(79, cliente.getFiliacao_fonepai());
        stmt.setString(80, cliente.getFiliacao_endereco());
        stmt.setString(81, cliente.getFiliacao_referencia());
        stmt.setString(82, cliente.getFiliacao_numero());
        stmt.setString(83, cliente.getFiliacao_cep());
        stmt.setString(84, cliente.getFiliacao_bairro());
        stmt.setInt(85, cliente.getFiliacao_idcidade());
        stmt.setInt(86, cliente.getFiliacao_idestado());
        stmt.setString(87, cliente.getAvalista_nome());
        stmt.setString(88, cliente.getAvalista_cpf());
        stmt.setString(89, cliente.getAvalista_rg());
        stmt.setString(90, cliente.getAvalista_nascimento());
        stmt.setString(91, cliente.getAvalista_fone());
        stmt.setString(92, cliente.getAvalista_endereco());
        stmt.setString(93, cliente.getAvalista_numero());
        stmt.setString(94, cliente.getAvalista_cep());
        stmt.setString(95, cliente.getAvalista_bairro());
        stmt.setString(96, cliente.getAvalista_empresa());
        stmt.setString(97, cliente.getAvalista_cargo());
        stmt.setDouble(98, cliente.getAvalista_renda());
        stmt.setString(99, cliente.getAvalista_admissao());
        stmt.setInt(100, cliente.getAvalista_idcidade());
        stmt.setInt(101, cliente.getAvalista_idestado());
        stmt.setString(102, cliente.getFoto());
        stmt.setDouble(103, cliente.getPoupanca());
        stmt.setString(104, cliente.getPode_aprazo());
        stmt.setString(105, cliente.getPode_cartacobranca());
        stmt.setString(106, cliente.getNumero_contrato());
        stmt.setString(107, cliente.getNumero_cartao());
        stmt.setString(108, cliente.getTabela_preco());
        stmt.setInt(109, cliente.getId_vendedor());
        // An id of 0, as on the blank client getCliente returns for a missing row, matches no row
        // unless one really has id 0.
        stmt.setInt(110, cliente.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * With no matching row, a blank client with id 0 comes back instead of null.
     */
    public Cliente_2 getCliente(int id) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        Cliente_2 cliente = new Cliente_2();
        if (rs.next()) {
            // Only the first row is read, and getClienteResultSet also runs the city, state and
            // seller lookups for it.
            cliente = getClienteResultSet(rs);
        }
        rs.close();
        stmt.close();
        return cliente;
    }

    /**
     * The consumer with no registration ("consumidor final") is the first client of the table.
     */
    public Cliente_2 getClienteFinal() throws Exception {
        // Relies on a row with id 1 existing; otherwise getCliente hands back its blank client
        // with id 0.
        return getCliente(1);
    }

    /**
     * Looks the document up with and without its mask; a blank client (id 0) when none has it.
     */
    public Cliente_2 getClienteCPFCNPJ(String cpf_cnpj) throws Exception {
        // The first test matches the document exactly as typed. The second strips dots, dashes and
        // slashes from the stored value and compares it with the digits of the input, so
        // 12.345.678/0001-90 matches whether the table holds it masked or as 12345678000190.
        // Ordering by id makes the lowest id win when several rows match.
        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente where cpf_cnpj = ? or "
                + "replace(replace(replace(cpf_cnpj,'.',''),'-',''),'/','') = ? order by id;");
        stmt.setString(1, cpf_cnpj);
        // A null document binds null to both parameters, and comparisons with null never match in
        // SQL, so the blank client comes back. Every non-digit is removed from the input, spaces
        // included, while the SQL side removes only the three mask characters.
        stmt.setString(2, cpf_cnpj == null ? null : cpf_cnpj.replaceAll("[^0-9]", ""));
        ResultSet rs = stmt.executeQuery();
        Cliente_2 cliente = new Cliente_2();
        if (rs.next()) {
            cliente = getClienteResultSet(rs);
        }
        rs.close();
        stmt.close();
        return cliente;
    }

    /**
     * True when another client (id other than id) already has the document, masked or not.
     */
    public boolean verificaCpfCnpjDuplicado(String cpf_cnpj, int id) throws Exception {
        // Both sides are reduced to digits the same way as in getClienteCPFCNPJ, so a masked form
        // and an unmasked form count as the same document.
        PreparedStatement stmt = getConnection().prepareStatement("select id from cliente where id <> ? and "
                + "replace(replace(replace(cpf_cnpj,'.',''),'-',''),'/','') = ?;");
        // When editing, pass the client's own id so its own row is left out. For a new client, an
        // id that no row uses makes every row count.
        stmt.setInt(1, id);
        // A null document throws NullPointerException here, before any query runs.
        stmt.setString(2, cpf_cnpj.replaceAll("[^0-9]", ""));
        ResultSet rs = stmt.executeQuery();
        // Only whether a first row exists matters; the ids found are never read.
        boolean duplicado = rs.next();
        rs.close();
        stmt.close();
        return duplicado;
    }

    /**
     * status "A" lists active clients, "I" inactive ones, anything else all of them. texto matches
     * the code, or part of the name, nickname, company name, or the start of the document (with or
     * without its mask).
     */
    public ArrayList<Cliente_2> pesquisaCliente(String texto, String status) throws Exception {
        // Name, nickname and company name match anywhere in the text. The document matches only
        // from its start, both as stored and with its mask removed.
        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente where (id = ? or nome like ? "
                + "or apelido_adi like ? or razao_social like ? or cpf_cnpj like ? or "
                + "replace(replace(replace(cpf_cnpj,'.',''),'-',''),'/','') like ?) and ativo like ? order by nome;");
        // id = ? receives the text itself, so how a text that is not a number compares with the
        // numeric id is left to the database.
        stmt.setString(1, texto);
        // The text goes into the LIKE patterns unescaped, so any % or _ the user types acts as a
        // wildcard.
        stmt.setString(2, "%" + texto + "%");
        stmt.setString(3, "%" + texto + "%");
        stmt.setString(4, "%" + texto + "%");
        // Compares the stored value, masked or not, from its start, so 123.4 finds 123.456.789-00
        // here.
        stmt.setString(5, texto + "%");
        // Uses the digits of the text when it has any, otherwise the text itself: 123.456 gives
        // 123456% and Maria gives Maria%. A null text throws NullPointerException at this line.
        stmt.setString(6, (texto.replaceAll("[^0-9]", "").isEmpty() ? texto : texto.replaceAll("[^0-9]", "")) + "%");
        stmt.setString(7, getFiltroAtivo(status));
        ResultSet rs = stmt.executeQuery();
        ArrayList<Cliente_2> lista = new ArrayList<>();
        // Each matching row costs more queries for the city, the state and, when set, the seller
        // inside getClienteResultSet.
        while (rs.next()) {
            lista.add(getClienteResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same search as pesquisaCliente, kept to the clients of one seller.
     */
    public ArrayList<Cliente_2> pesquisaClientePorVendedor(String texto, String status, int id_vendedor) throws Exception {
        // The same query as pesquisaCliente except for the added id_vendedor condition, whose
        // value is the eighth parameter.
        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente where (id = ? or nome like ? "
                + "or apelido_adi like ? or razao_social like ? or cpf_cnpj like ? or "
                + "replace(replace(replace(cpf_cnpj,'.',''),'-',''),'/','') like ?) and ativo like ? and id_vendedor = ? order by nome;");
        stmt.setString(1, texto);
        stmt.setString(2, "%" + texto + "%");
        stmt.setString(3, "%" + texto + "%");
        stmt.setString(4, "%" + texto + "%");
        stmt.setString(5, texto + "%");
        stmt.setString(6, (texto.replaceAll("[^0-9]", "").isEmpty() ? texto : texto.replaceAll("[^0-9]", "")) + "%");
        stmt.setString(7, getFiltroAtivo(status));
        stmt.setInt(8, id_vendedor);
        ResultSet rs = stmt.executeQuery();
        ArrayList<Cliente_2> lista = new ArrayList<>();
        while (rs.next()) {
            lista.add(getClienteResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The client whose card number is numero_cartao; a blank client (id 0) when none has it.
     */
    public Cliente_2 pesquisaClienteCartao(String numero_cartao, String status) throws Exception {
        // The card number must match exactly. With no order by, which row comes first when several
        // share the number is left to the database.
        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente where numero_cartao = ? and ativo like ?;");
        stmt.setString(1, numero_cartao);
        // Uses the same status filter as the searches, so status A finds the card only on an
        // active client.
        stmt.setString(2, getFiltroAtivo(status));
        ResultSet rs = stmt.executeQuery();
        Cliente_2 cliente = new Cliente_2();
        if (rs.next()) {
            cliente = getClienteResultSet(rs);
        }
        rs.close();
        stmt.close();
        return cliente;
    }

    /**
     * Sum of the client's open sale receivables (types FV and FD, status CA).
     */
    public double getDebitoCliente(int id_cliente) throws Exception {
        // SUM always yields one row. With no matching receivables it is NULL, which getDouble
        // reads as 0, so such a client gets 0.0. For entries of 100.00 and 50.50, the result is
        // 150.50.
        PreparedStatement stmt = getConnection().prepareStatement("select sum(valor_original) debito from receber "
                + "where tipo in ('FV','FD') and status = 'CA' and id_cliente = ?;");
        stmt.setInt(1, id_cliente);
        ResultSet rs = stmt.executeQuery();
        double debito = 0;
        if (rs.next()) {
            debito = rs.getDouble("debito");
        }
        rs.close();
        stmt.close();
        return debito;
    }

    /**
     * Every client ordered by id, each with its own city, state and seller lookups, so the number
     * of queries grows with the table.
     */
    public ArrayList<Cliente_2> getListaCliente() throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente order by id;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<Cliente_2> lista = new ArrayList<>();
        while (rs.next()) {
            lista.add(getClienteResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The distinct districts the clients live in, in order.
     */
    public ArrayList<String> getListaBairro() throws Exception {
        // Null and empty districts are left out; distinct compares values the way the database
        // does, so each different spelling appears once.
        PreparedStatement stmt = getConnection().prepareStatement("select distinct bairro from cliente "
                + "where bairro is not null and bairro <> '' order by bairro;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<String> lista = new ArrayList<>();
        while (rs.next()) {
            lista.add(rs.getString("bairro"));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    private String getFiltroAtivo(String status) {
        if ("A".equals(status)) {
            return "1";
        } else if ("I".equals(status)) {
            return "0";
        }
        return "%";
    }

    /**
     * Reads every column by name, so the callers' select * must return all of them; a column
     * missing from the result makes getInt or getString throw SQLException.
     */
    private Cliente_2 getClienteResultSet(ResultSet rs) throws Exception {
        Cliente_2 cliente = new Cliente_2();
        // getInt and getDouble return 0 for SQL NULL, so empty numeric columns arrive as 0, while
        // getString returns null.
        cliente.setId(rs.getInt("id"));
        cliente.setCpf_cnpj(rs.getString("cpf_cnpj"));
        cliente.setIe(rs.getString("ie"));
        cliente.setIe_indicador(rs.getString("ie_indicador"));
        cliente.setIm(rs.getString("im"));
        cliente.setIsuf(rs.getString("isuf"));
        cliente.setNome(rs.getString("nome"));
        cliente.setRg(rs.getString("rg"));
        cliente.setRazao_social(rs.getString("razao_social"));
        cliente.setEndereco(rs.getString("endereco"));
        cliente.setNumero(rs.getString("numero"));
        cliente.setReferencia(rs.getString("referencia"));
        cliente.setCep(rs.getString("cep"));
        cliente.setBairro(rs.getString("bairro"));
        cliente.setTelefone(rs.getString("telefone"));
        cliente.setTel_comercial(rs.getString("tel_comercial"));
        cliente.setFax(rs.getString("fax"));
        cliente.setLimite_credito(rs.getDouble("limite_credito"));
        cliente.setObs(rs.getString("obs"));
        cliente.setEndereco2(rs.getString("endereco2"));
        cliente.setNumero2(rs.getString("numero2"));
        cliente.setReferencia2(rs.getString("referencia2"));
        cliente.setCep2(rs.getString("cep2"));
        cliente.setBairro2(rs.getString("bairro2"));
        cliente.setAtivo(rs.getString("ativo"));
        cliente.setTipo(rs.getString("tipo"));
        cliente.setId_pais(rs.getInt("id_pais"));
        cliente.setId_estado(rs.getInt("id_estado"));
        cliente.setId_cidade(rs.getInt("id_cidade"));
        cliente.setId_estado2(rs.getInt("id_estado2"));
        cliente.setId_cidade2(rs.getInt("id_cidade2"));
        cliente.setId_empresa(rs.getInt("id_empresa"));
        cliente.setId_clientecanal(rs.getInt("id_clientecanal"));
        cliente.setPai_adi(rs.getString("pai_adi"));
        cliente.setMae_adi(rs.getString("mae_adi"));
        cliente.setNascimento_adi(rs.getString("nascimento_adi"));
        cliente.setSexo_adi(rs.getString("sexo_adi"));
        cliente.setEstcivil_adi(rs.getString("estcivil_adi"));
        cliente.setApelido_adi(rs.getString("apelido_adi"));
        cliente.setEmail_adi(rs.getString("email_adi"));
        cliente.setId_cidades_adi(rs.getInt("id_cidades_adi"));
        cliente.setId_estados_adi(rs.getInt("id_estados_adi"));
        cliente.setEmpresa(rs.getString("empresa"));
        cliente.setFone_emp(rs.getString("fone_emp"));
        cliente.setEndereco_emp(rs.getString("endereco_emp"));
        cliente.setNumero_emp(rs.getString("numero_emp"));
        cliente.setCep_emp(rs.getString("cep_emp"));
        cliente.setBairro_emp(rs.getString("bairro_emp"));
        cliente.setCargo_emp(rs.getString("cargo_emp"));
        cliente.setRenda_emp(rs.getDouble("renda_emp"));
        cliente.setAdmissao_emp(rs.getString("admissao_emp"));
        cliente.setId_cidades_emp(rs.getInt("id_cidades_emp"));
        cliente.setId_estados_emp(rs.getInt("id_estados_emp"));
        cliente.setConjuje(rs.getString("conjuje"));
        cliente.setCpf_conj(rs.getString("cpf_conj"));
        cliente.setRg_conj(rs.getString("rg_conj"));
        cliente.setNascimento_conj(rs.getString("nascimento_conj"));
        cliente.setEmpresa_conj(rs.getString("empresa_conj"));
        cliente.setFone_conj(rs.getString("fone_conj"));
        cliente.setEndereco_conj(rs.getString("endereco_conj"));
        cliente.setNumero_conj(rs.getString("numero_conj"));
        cliente.setCep_conj(rs.getString("cep_conj"));
        cliente.setBairro_conj(rs.getString("bairro_conj"));
        cliente.setCargo_conj(rs.getString("cargo_conj"));
        cliente.setRenda_conj(rs.getDouble("renda_conj"));
        cliente.setAdmissao_conj(rs.getString("admissao_conj"));
        cliente.setId_cidades_conj(rs.getInt("id_cidades_conj"));
        cliente.setId_estados_conj(rs.getInt("id_estados_conj"));
        cliente.setReferencias(rs.getString("referencias"));
        cliente.setComercial_1(rs.getString("comercial_1"));
        cliente.setComercial_2(rs.getString("comercial_2"));
        cliente.setComercial_3(rs.getString("comercial_3"));
        cliente.setBancaria_1(rs.getString("bancaria_1"));
        cliente.setBancaria_2(rs.getString("bancaria_2"));
        cliente.setEmissao(rs.getString("emissao"));
        cliente.setOrgao(rs.getString("orgao"));
        cliente.setData_cadastro(rs.getString("data_cadastro"));
        cliente.setDatahora_alteracao(rs.getString("datahora_alteracao"));
        cliente.setFiliacao_fonemae(rs.getString("filiacao_fonemae"));
        cliente.setFiliacao_fonepai(rs.getString("filiacao_fonepai"));
        cliente.setFiliacao_endereco(rs.getString("filiacao_endereco"));
        cliente.setFiliacao_referencia(rs.getString("filiacao_referencia"));
        cliente.setFiliacao_numero(rs.getString("filiacao_numero"));
        cliente.setFiliacao_cep(rs.getString("filiacao_cep"));
        cliente.setFiliacao_bairro(rs.getString("filiacao_bairro"));
        cliente.setFiliacao_idcidade(rs.getInt("filiacao_idcidade"));
        cliente.setFiliacao_idestado(rs.getInt("filiacao_idestado"));
        cliente.setAvalista_nome(rs.getString("avalista_nome"));
        cliente.setAvalista_cpf(rs.getString("avalista_cpf"));
        cliente.setAvalista_rg(rs.getString("avalista_rg"));
        cliente.setAvalista_nascimento(rs.getString("avalista_nascimento"));
        cliente.setAvalista_fone(rs.getString("avalista_fone"));
        cliente.setAvalista_endereco(rs.getString("avalista_endereco"));
        cliente.setAvalista_numero(rs.getString("avalista_numero"));
        cliente.setAvalista_cep(rs.getString("avalista_cep"));
        cliente.setAvalista_bairro(rs.getString("avalista_bairro"));
        cliente.setAvalista_empresa(rs.getString("avalista_empresa"));
        cliente.setAvalista_cargo(rs.getString("avalista_cargo"));
        cliente.setAvalista_renda(rs.getDouble("avalista_renda"));
        cliente.setAvalista_admissao(rs.getString("avalista_admissao"));
        cliente.setAvalista_idcidade(rs.getInt("avalista_idcidade"));
        cliente.setAvalista_idestado(rs.getInt("avalista_idestado"));
        cliente.setFoto(rs.getString("foto"));
        cliente.setPoupanca(rs.getDouble("poupanca"));
        cliente.setPode_aprazo(rs.getString("pode_aprazo"));
        cliente.setPode_cartacobranca(rs.getString("pode_cartacobranca"));
        cliente.setNumero_contrato(rs.getString("numero_contrato"));
        cliente.setNumero_cartao(rs.getString("numero_cartao"));
        cliente.setTabela_preco(rs.getString("tabela_preco"));
        cliente.setId_vendedor(rs.getInt("id_vendedor"));
        // City and state are fetched for every row by their ids, even when an id is 0; what comes
        // back for an unknown id is up to MiraDexDao.
        cliente.setCidade(miraDexDao.getCidade(cliente.getId_cidade()));
        cliente.setEstado(miraDexDao.getEstado(cliente.getId_estado()));
        // The seller is loaded only for a nonzero id_vendedor, so a client without one keeps
        // whatever vendedor a new Cliente_2 starts with. A new UsuarioDao is created for each such
        // row.
        if (cliente.getId_vendedor() != 0) {
            cliente.setVendedor(new UsuarioDao().getUsuario(cliente.getId_vendedor()));
        }
        return cliente;
    }
}
